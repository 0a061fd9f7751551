/*
 * Links the two steps of a sticker upload: when the server returns an upload URL, the file upload
 * to it starts with the same listener; when the URL request fails, the error message goes to that
 * listener.
 */
package app.sticker;

import app.download3.FileUploader;
import app.download3.UploadListener;
import app.net.json.ResponseListener;
import com.chat.base.net.entity.UploadUrlEntity;

/** Receives a sticker's upload URL and then uploads the local file to it. */
public class StickerUploadCallback implements ResponseListener {
    public final FileUploader uploader;
    public final String path;
    public final UploadListener listener;

    public StickerUploadCallback(FileUploader uploader, String path, UploadListener listener) {
        this.uploader = uploader;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        UploadUrlEntity entity = (UploadUrlEntity) response;
        // A missing data block leaves fileUrl null instead of failing.
        String fileUrl = entity.data != null ? entity.data.fileUrl : null;
        FileUploader.realUpload(uploader, entity.url, path, null, fileUrl, 0, listener);
    }

    @Override
    public void onError2(int code, String msg) {
        if (listener != null) listener.onError(msg);
    }
}
