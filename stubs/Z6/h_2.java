// Stand-in for Kotlin's ResultKt (kotlin): d is createFailure, the failed-Result wrapper of a throwable.
package Z6;

public final class h_2 {
    public static Object d(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
