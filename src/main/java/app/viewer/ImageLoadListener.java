/*
 * Glide listener whose success callback does nothing and whose failure callback logs under the
 * GlideError tag. kind picks which message prefix names the calling image path: kinds 0 and 2
 * share a prefix, and any value other than 0 to 5 uses the default prefix.
 */
package app.viewer;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger2;

/**
 * Glide load callback that logs failed image loads together with the requested source.
 */
public final class ImageLoadListener implements com.bumptech.glide.request.f_2 {

    public final int kind;
    public final String tag;

    public ImageLoadListener(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    /**
     * Fixes kind 6, which falls to the default prefix in b.
     */
    public ImageLoadListener(BitmapCallback callback, String tag) {
        this.kind = 6;
        this.tag = tag;
    }

    @Override
    public final void a(Object resource) {
    }

    @Override
    public final void b(GlideException error) {
        // Only the prefix depends on kind; the tag and the error message are appended the same way
        // in every case.
        switch (kind) {
            case 0:
                Logger2.error("GlideError", "showImg图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            case 1:
                Logger2.error("GlideError", "showGif 图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            case 2:
                Logger2.error("GlideError", "showImg图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            case 3:
                Logger2.error("GlideError", "showSticker 图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            case 4:
                Logger2.error("GlideError", "showAvatarImg key 图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            case 5:
                Logger2.error("GlideError", "showAvatarImg 图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
            default:
                Logger2.error("GlideError", "loadAvatarBitmapFromUrl 图片加载失败: " + tag + ", 错误信息: " + error.getMessage());
                break;
        }
    }
}
