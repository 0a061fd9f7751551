/*
 * Handles the upload-URL reply requested by requestUploadUrl: an error passes only its message to
 * the UploadListener, and success starts the PUT through realUpload with the caller's tag and
 * retryCount.
 */
package app.download3;

import app.net.json.ResponseListener;

import com.chat.base.net.entity.UploadUrlEntity;

public final class UploadResultCallback implements ResponseListener {
    public final int retryCount;
    public final Object tag;
    public final UploadListener callback;
    public final FileUploader uploader;
    public final String remoteName;
    public UploadResultCallback(FileUploader uploader, String remoteName, Object tag, int retryCount, UploadListener callback) {
        this.uploader = uploader;
        this.remoteName = remoteName;
        this.tag = tag;
        this.retryCount = retryCount;
        this.callback = callback;
    }
    @Override
    public final void onError2(int code, String msg) {
        callback.onError(msg);
    }

    @Override
    public final void onSuccess(Object responseContent) {
        UploadUrlEntity entity = (UploadUrlEntity)responseContent;
        String url = entity.url;
        String fileUrl = entity.data.fileUrl;
        // url is the PUT target, remoteName the local file path, and fileUrl the tag later given
        // to UploadConsumer.
        FileUploader.realUpload(uploader, url, remoteName, this.tag, fileUrl, retryCount, callback);
    }

}
