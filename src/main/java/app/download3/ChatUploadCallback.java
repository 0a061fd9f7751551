/*
 * Turns the reply to an upload-URL request into an upload: an error passes only its message to the
 * UploadListener, and success calls FileUploader.realUpload.
 */
package app.download3;

import app.net.json.ResponseListener;

import com.chat.base.net.entity.UploadUrlEntity;


public final class ChatUploadCallback implements ResponseListener {
    public final UploadListener callback;
    public final FileUploader uploader;
    public final String remoteName;
    public ChatUploadCallback(FileUploader uploader, String remoteName, UploadListener callback) {
        this.uploader = uploader;
        this.remoteName = remoteName;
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
        // url is the PUT target, remoteName serves as both the local file path and the progress
        // tag, and retryCount is fixed at -1.
        FileUploader.realUpload(uploader, url, remoteName, remoteName, fileUrl, -1, callback);
    }

}
