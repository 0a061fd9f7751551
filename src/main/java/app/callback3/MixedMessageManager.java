package app.callback3;

import app.download3.FileUploader;
import app.download3.UploadManager;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads the media of mixed messages and sends messages. Every finished upload step (image, video
 * cover, video file) counts once; when all total steps are done the listener hears whether none failed.
 */
public class MixedMessageManager {
    /** Mixed messages in progress by client message number. */
    public HashMap<String, Object> map;

    /**
     * Counts one finished step. done counts every finished step, failed the failed ones (already
     * counted by the caller); the listener is called once, when done reaches total.
     */
    public static void checkUploadProgress(WKMixedMessageContent content, IUploadAttacResultListener listener, int total, AtomicInteger done, AtomicInteger failed) {
        if (done.incrementAndGet() == total) {
            listener.onUploadResult(failed.get() == 0, content);
        }
    }

    /** Counts the cover step of a video whose cover is already uploaded. */
    public static void onCoverReady(WKMixedMessageContent content, IUploadAttacResultListener listener, int total, AtomicInteger done, AtomicInteger failed) {
        checkUploadProgress(content, listener, total, done, failed);
    }

    /** Uploads the video file of item (position index in the message). */
    public void uploadVideo(WKMsg msg, WKMixedMessageContent.MediaItem item, WKMixedMessageContent content, IUploadAttacResultListener listener, int total, AtomicInteger done, AtomicInteger failed, int index) {
        String path = FileUploader.buildFilePath(msg.channelID, msg.channelType, item.localPath, "" + index);
        UploadManager.uploader.requestUploadUrl(path, item.localPath, "chat", msg.type, item.localPath,
                new VideoSourceUploadCallback(this, item, content, listener, total, done, failed));
    }

    /** Uploads the video file once its cover is uploaded. */
    public void uploadVideoFile(WKMsg msg, WKMixedMessageContent.MediaItem item, WKMixedMessageContent content, IUploadAttacResultListener listener, int total, AtomicInteger done, AtomicInteger failed, int index) {
        uploadVideo(msg, item, content, listener, total, done, failed, index);
    }

    /** Sends a message through the IM message manager. */
    public void sendMessage(WKMsg msg) {
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }
}
