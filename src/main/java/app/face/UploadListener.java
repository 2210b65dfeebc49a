/*
 * Receives per-file upload success or error, error messages, and a final summary of counts and
 * details.
 */
package app.face;

public interface UploadListener {
	boolean onUploadSuccess(int id, String name, String url);

	boolean onUploadError(int id, String name, String error, String stack);

	void onErrorMessage(String[] messages);

	void onFinish(int total, int errorCount, String fileName, String[] details);
}
