// Stand-in for PictureSelector (not served here): picker options; forResult opens the system picker.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;
import java.util.ArrayList;

/** Picker options collected by chained setters. */
public final class PictureSelectionModel {
    final Context context;
    public int mimeType, cameraType, animationMode, maxSelect, maxVideoSelect, spanCount, pageSize;
    public boolean pageStrategy, maxMask, previewVideo, withVideoImage, displayCamera, previewImage, originalControl, gif;
    public boolean fullScreenPreview, pauseResume, autoPlay, hideDownload;
    public long maxFileSize;
    public Object imageEngine, videoEngine, editListener, injectListener, resultListener;
    public PictureSelectorStyle style;
    /** The listener of the last picker opened: the system picker's answer goes to it. */
    public static Object lastResultListener;
    public CompressFileEngine compressEngine;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /**
     * Each setter only stores its value. forResult reads only mimeType and maxSelect, so engines,
     * styles, size limits and listeners other than the result listener have no effect here, unlike
     * the library's own picker screens, which apply them.
     */
    public PictureSelectionModel setImageEngine(Object e) { imageEngine = e; return this; }
    public PictureSelectionModel isPageStrategy(boolean b, int size) { pageStrategy = b; pageSize = size; return this; }
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle s) { style = s; return this; }
    public PictureSelectionModel setOfAllCameraType(int t) { cameraType = t; return this; }
    public PictureSelectionModel setRecyclerAnimationMode(int m) { animationMode = m; return this; }
    public PictureSelectionModel isMaxSelectEnabledMask(boolean b) { maxMask = b; return this; }
    public PictureSelectionModel isPreviewVideo(boolean b) { previewVideo = b; return this; }
    public PictureSelectionModel setMaxSelectNum(int n) { maxSelect = n; return this; }
    public PictureSelectionModel setMaxVideoSelectNum(int n) { maxVideoSelect = n; return this; }
    public PictureSelectionModel setImageSpanCount(int n) { spanCount = n; return this; }
    public PictureSelectionModel isWithSelectVideoImage(boolean b) { withVideoImage = b; return this; }
    public PictureSelectionModel isDisplayCamera(boolean b) { displayCamera = b; return this; }
    public PictureSelectionModel isPreviewImage(boolean b) { previewImage = b; return this; }
    public PictureSelectionModel setCompressEngine(CompressFileEngine e) { compressEngine = e; return this; }
    public PictureSelectionModel isOriginalControl(boolean b) { originalControl = b; return this; }
    public PictureSelectionModel setEditMediaInterceptListener(Object l) { editListener = l; return this; }
    public PictureSelectionModel isGif(boolean b) { gif = b; return this; }
    public PictureSelectionModel setSelectMaxFileSize(long size) { maxFileSize = size; return this; }
    public PictureSelectionModel setVideoPlayerEngine(Object e) { videoEngine = e; return this; }
    public PictureSelectionModel isPreviewFullScreenMode(boolean b) { fullScreenPreview = b; return this; }
    public PictureSelectionModel isVideoPauseResumePlay(boolean b) { pauseResume = b; return this; }
    public PictureSelectionModel isAutoVideoPlay(boolean b) { autoPlay = b; return this; }
    public PictureSelectionModel isHidePreviewDownload(boolean b) { hideDownload = b; return this; }
    public PictureSelectionModel setInjectActivityPreviewFragment(Object l) { injectListener = l; return this; }

    /** Opens the system picker for the configured media kinds. */
    public void forResult(Object listener) {
        resultListener = listener;
        lastResultListener = listener;
        // Only type 1 narrows the picker to images, so video and audio (2 and 3) also get all
        // files, and the system picker opens in place of the library's own picker screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType == 1 ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a viewer for the item at position. */
    public void startActivityPreview(int position, boolean showDelete, ArrayList<?> list) {
        // showDelete is ignored and a bad position silently does nothing; the item opens in a
        // system viewer rather than the library's preview screen.
        if (list == null || position < 0 || position >= list.size()) return;
        Object item = list.get(position);
        String path = item instanceof com.luck.picture.lib.entity.LocalMedia ? ((com.luck.picture.lib.entity.LocalMedia) item).getAvailablePath() : String.valueOf(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
