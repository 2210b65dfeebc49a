package facadeverify;

/**
 * Answer of a network action: the HTTP status, the response body, the request's extra and an
 * error text.
 */
public interface ResponseListener {
    void onSuccess(int status, String body, Object extra, String error);

    void onError(int status, String body, Object extra, String error);
}
