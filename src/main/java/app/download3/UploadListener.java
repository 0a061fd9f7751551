/*
 * Receives an upload's outcome: a result string on completion, or an error message.
 */
package app.download3;

public interface UploadListener {
    void onComplete(String result);

    void onError(String message);
}
