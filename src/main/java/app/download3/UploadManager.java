/*
 * Holds one FileUploader shared process-wide, created when this class loads.
 */
package app.download3;

public abstract class UploadManager {
    public static final FileUploader uploader = new FileUploader();
}
