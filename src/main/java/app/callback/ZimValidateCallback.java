package app.callback;

/* Outcome of a session verification (ZimNetworkService.verifySession). */
public interface ZimValidateCallback {
    void onSuccess(Object reply);

    void onError(String code, String message);
}
