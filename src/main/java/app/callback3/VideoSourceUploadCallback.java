/*
 * Receives the outcome of uploading the source file of a mixed-message video. On success, the
 * returned address is stored as the item's url. On failure, the failure counter is incremented. In
 * either case, MixedMessageManager.checkUploadProgress is then called once with the content,
 * listener, index and counters this callback was built with.
 */
package app.callback3;

import android.util.Log;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.concurrent.atomic.AtomicInteger;

import app.download3.UploadListener;

public final class VideoSourceUploadCallback implements UploadListener {
    public final MixedMessageManager manager;
    public final WKMixedMessageContent.MediaItem mediaItem;
    public final WKMixedMessageContent mixedContent;
    public final IUploadAttacResultListener listener;
    public final int index;
    /**
     * The counters come from the caller, and AtomicInteger keeps updates from uploads that finish
     * at the same time from being lost.
     */
    public final AtomicInteger successCount;
    public final AtomicInteger failCount;

    public VideoSourceUploadCallback(MixedMessageManager mixedMessageManager, WKMixedMessageContent.MediaItem mediaItem, WKMixedMessageContent wKMixedMessageContent, IUploadAttacResultListener iUploadAttacResultListener, int i, AtomicInteger atomicInteger, AtomicInteger atomicInteger2) {
        this.manager = mixedMessageManager;
        this.mediaItem = mediaItem;
        this.mixedContent = wKMixedMessageContent;
        this.listener = iUploadAttacResultListener;
        this.index = i;
        this.successCount = atomicInteger;
        this.failCount = atomicInteger2;
    }

    @Override // app.download3.UploadListener
    public final void onComplete(String str) {
        Log.d("MixedMedia", "onSuccess: 视频源文件上传成功，地址：" + str);
        WKMixedMessageContent.MediaItem mediaItem = this.mediaItem;
        // The url is written before the check, and this path leaves both counters unchanged.
        mediaItem.url = str;
        Log.d("MixedMedia", "onSuccess: 视频源文件上传成功，上传后的内容：" + mediaItem);
        AtomicInteger atomicInteger = this.successCount;
        AtomicInteger atomicInteger2 = this.failCount;
        // checkUploadProgress is static, so the getClass call on manager only throws if manager is
        // null.
        this.manager.getClass();
        MixedMessageManager.checkUploadProgress(this.mixedContent, this.listener, this.index, atomicInteger, atomicInteger2);
    }

    @Override // app.download3.UploadListener
    public final void onError(String str) {
        AtomicInteger atomicInteger = this.failCount;
        // The counter is incremented first, so the check that follows already includes this
        // failure.
        atomicInteger.incrementAndGet();
        AtomicInteger atomicInteger2 = this.successCount;
        this.manager.getClass();
        MixedMessageManager.checkUploadProgress(this.mixedContent, this.listener, this.index, atomicInteger2, atomicInteger);
    }
}
