// Stand-in for Kotlin's Unit (kotlin): e is the single instance.
package W5;

public final class t_2 {
    public static final kotlin.Unit e = kotlin.Unit.INSTANCE;
}
