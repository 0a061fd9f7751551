/*
 * Failure state holding an error message; its toString shows only the message, not the id.
 */
package app.download2;

/**
 * 下载错误状态
 */
public final class ErrorStatus extends DownloadStatus2 {
    public final String errorMessage;

    public ErrorStatus(int id, String errorMessage) {
        super(id);
        this.errorMessage = errorMessage;
    }

    @Override public final String toString() {
        return "Error{errorMessage='" + errorMessage + "'}";
    }
}
