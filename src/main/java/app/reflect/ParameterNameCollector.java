package app.reflect;

/**
 * Parameter names of one method as they are read: each entry with a leading comma (",a,b"),
 * complete once every name has been read.
 */
public final class ParameterNameCollector {
    public final StringBuilder names = new StringBuilder();
    public boolean complete = false;
}
