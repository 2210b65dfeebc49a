// Stand-in for CallbackToFutureAdapter.Resolver (androidx.concurrent.futures): given the completer, returns a debug tag.
package i0;

public interface j_2 {
    Object k(i completer) throws Exception;
}
