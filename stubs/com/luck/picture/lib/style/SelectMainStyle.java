// Stand-in for PictureSelector (not served here): UI style values of the picker.
package com.luck.picture.lib.style;

/** Picker style settings (SelectMainStyle). */
public class SelectMainStyle {
    /**
     * Values are only stored; no picker screen in this stub reads them, unlike the library, whose
     * grid and preview screens are drawn from them.
     */
    public boolean adapterItemIncludeEdge;

    public void setAdapterItemIncludeEdge(boolean v) {
        adapterItemIncludeEdge = v;
    }

    public int adapterPreviewGalleryBackgroundResource;

    public void setAdapterPreviewGalleryBackgroundResource(int v) {
        adapterPreviewGalleryBackgroundResource = v;
    }

    public int adapterPreviewGalleryItemSize;

    public void setAdapterPreviewGalleryItemSize(int v) {
        adapterPreviewGalleryItemSize = v;
    }

    public boolean completeSelectRelativeTop;

    public void setCompleteSelectRelativeTop(boolean v) {
        completeSelectRelativeTop = v;
    }

    public int mainListBackgroundColor;

    public void setMainListBackgroundColor(int v) {
        mainListBackgroundColor = v;
    }

    public boolean previewDisplaySelectGallery;

    public void setPreviewDisplaySelectGallery(boolean v) {
        previewDisplaySelectGallery = v;
    }

    public int previewSelectBackground;

    public void setPreviewSelectBackground(int v) {
        previewSelectBackground = v;
    }

    public int previewSelectMarginRight;

    public void setPreviewSelectMarginRight(int v) {
        previewSelectMarginRight = v;
    }

    public boolean previewSelectNumberStyle;

    public void setPreviewSelectNumberStyle(boolean v) {
        previewSelectNumberStyle = v;
    }

    public boolean previewSelectRelativeBottom;

    public void setPreviewSelectRelativeBottom(boolean v) {
        previewSelectRelativeBottom = v;
    }

    public String previewSelectText;

    public void setPreviewSelectText(String v) {
        previewSelectText = v;
    }

    public int previewSelectTextColor;

    public void setPreviewSelectTextColor(int v) {
        previewSelectTextColor = v;
    }

    public int previewSelectTextSize;

    public void setPreviewSelectTextSize(int v) {
        previewSelectTextSize = v;
    }

    public int selectBackground;

    public void setSelectBackground(int v) {
        selectBackground = v;
    }

    public int selectBackgroundResources;

    public void setSelectBackgroundResources(int v) {
        selectBackgroundResources = v;
    }

    public int selectNormalBackgroundResources;

    public void setSelectNormalBackgroundResources(int v) {
        selectNormalBackgroundResources = v;
    }

    public String selectNormalText;

    public void setSelectNormalText(String v) {
        selectNormalText = v;
    }

    public int selectNormalTextColor;

    public void setSelectNormalTextColor(int v) {
        selectNormalTextColor = v;
    }

    public boolean selectNumberStyle;

    public void setSelectNumberStyle(boolean v) {
        selectNumberStyle = v;
    }

    public String selectText;

    public void setSelectText(String v) {
        selectText = v;
    }

    public int selectTextColor;

    public void setSelectTextColor(int v) {
        selectTextColor = v;
    }
}
