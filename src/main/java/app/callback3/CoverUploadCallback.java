/*
 * Handles the result of uploading the cover image of a mixed-message video. On success, the
 * returned address is stored as the item's cover, the upload progress is checked, and the upload
 * of the video file itself is started with the same listener and counters. On failure, the failure
 * counter is incremented and the video upload is not started for that item.
 */
package app.callback3;

import android.util.Log;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.concurrent.atomic.AtomicInteger;

import app.download3.UploadListener;

public final class CoverUploadCallback implements UploadListener {
    public final MixedMessageManager manager;
    public final WKMixedMessageContent.MediaItem mediaItem;
    public final WKMixedMessageContent mixedContent;
    public final IUploadAttacResultListener listener;
    public final int index;
    /**
     * The success and failure counters are supplied by the caller and can be shared with other
     * callbacks. AtomicInteger keeps increments from uploads that finish at the same time from
     * being lost.
     */
    public final AtomicInteger successCount;
    public final AtomicInteger failCount;
    public final WKMsg message;
    /**
     * Passed on unchanged to uploadVideoFile.
     */
    public final int total;

    public CoverUploadCallback(MixedMessageManager mixedMessageManager, WKMixedMessageContent.MediaItem mediaItem, WKMixedMessageContent wKMixedMessageContent, IUploadAttacResultListener iUploadAttacResultListener, int i, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, WKMsg wKMsg, int i2) {
        this.manager = mixedMessageManager;
        this.mediaItem = mediaItem;
        this.mixedContent = wKMixedMessageContent;
        this.listener = iUploadAttacResultListener;
        this.index = i;
        this.successCount = atomicInteger;
        this.failCount = atomicInteger2;
        this.message = wKMsg;
        this.total = i2;
    }

    @Override // app.download3.UploadListener
    public final void onComplete(String str) {
        Log.d("MixedMedia", "onSuccess: 封面上传成功，地址：" + str);
        WKMixedMessageContent.MediaItem mediaItem = this.mediaItem;
        mediaItem.cover = str;
        Log.d("MixedMedia", "processMixedVideoAttachment: 封面上传成功===" + mediaItem);
        AtomicInteger atomicInteger = this.successCount;
        AtomicInteger atomicInteger2 = this.failCount;
        // This call only throws NullPointerException if manager is null, because
        // checkUploadProgress is static.
        this.manager.getClass();
        // Unlike onError, no counter is changed before this check. The cover is assigned before
        // both calls, so mediaItem already holds the new address when they read it.
        MixedMessageManager.checkUploadProgress(this.mixedContent, this.listener, this.index, atomicInteger, atomicInteger2);
        this.manager.uploadVideoFile(this.message, mediaItem, this.mixedContent, this.listener, this.index, atomicInteger, atomicInteger2, this.total);
    }

    @Override // app.download3.UploadListener
    public final void onError(String str) {
        AtomicInteger atomicInteger = this.failCount;
        // The failure is counted before the check so that the check sees it. The video file upload
        // is never started for this item, so its step is counted here too.
        atomicInteger.incrementAndGet();
        AtomicInteger atomicInteger2 = this.successCount;
        this.manager.getClass();
        MixedMessageManager.checkUploadProgress(this.mixedContent, this.listener, this.index, atomicInteger2, atomicInteger);
        MixedMessageManager.checkUploadProgress(this.mixedContent, this.listener, this.index, atomicInteger2, atomicInteger);
    }
}
