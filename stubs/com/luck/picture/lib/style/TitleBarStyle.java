// Stand-in for PictureSelector (not served here): UI style values of the picker.
package com.luck.picture.lib.style;

/** Picker style settings (TitleBarStyle). */
public class TitleBarStyle {
    /**
     * Values are only stored; no title bar in this stub reads them.
     */
    public boolean albumTitleRelativeLeft;

    public void setAlbumTitleRelativeLeft(boolean v) {
        albumTitleRelativeLeft = v;
    }

    public boolean hideCancelButton;

    public void setHideCancelButton(boolean v) {
        hideCancelButton = v;
    }

    public int previewTitleLeftBackResource;

    public void setPreviewTitleLeftBackResource(int v) {
        previewTitleLeftBackResource = v;
    }

    public int titleAlbumBackgroundResource;

    public void setTitleAlbumBackgroundResource(int v) {
        titleAlbumBackgroundResource = v;
    }

    public int titleDrawableRightResource;

    public void setTitleDrawableRightResource(int v) {
        titleDrawableRightResource = v;
    }
}
