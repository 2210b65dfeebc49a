/*
 * Outcome of an OSS upload: success with a null message, or failure with its text.
 */
package app.oss;

public final class OssUploadResult {
    public final boolean success;
    public final String errorMessage;

    public OssUploadResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }
}
