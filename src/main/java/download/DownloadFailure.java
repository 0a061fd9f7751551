/*
 * Pairs a download id with the message describing its failure. Both are fixed at construction.
 */
package download;

/** Why a download failed. */
public final class DownloadFailure {
    public final int id;
    public final String message;

    public DownloadFailure(int id, String message) {
        this.id = id;
        this.message = message;
    }
}
