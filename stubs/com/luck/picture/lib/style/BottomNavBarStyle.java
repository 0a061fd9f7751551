// Stand-in for PictureSelector (not served here): UI style values of the picker.
package com.luck.picture.lib.style;

/** Picker style settings (BottomNavBarStyle). */
public class BottomNavBarStyle {
    /**
     * Values are only stored; no screen in this stub reads them, unlike the library's preview
     * bottom bar.
     */
    public int bottomPreviewNarBarBackgroundColor;

    public void setBottomPreviewNarBarBackgroundColor(int v) {
        bottomPreviewNarBarBackgroundColor = v;
    }

    public String bottomPreviewNormalText;

    public void setBottomPreviewNormalText(String v) {
        bottomPreviewNormalText = v;
    }

    public int bottomPreviewNormalTextColor;

    public void setBottomPreviewNormalTextColor(int v) {
        bottomPreviewNormalTextColor = v;
    }

    public int bottomPreviewNormalTextSize;

    public void setBottomPreviewNormalTextSize(int v) {
        bottomPreviewNormalTextSize = v;
    }

    public String bottomPreviewSelectText;

    public void setBottomPreviewSelectText(String v) {
        bottomPreviewSelectText = v;
    }

    public int bottomPreviewSelectTextColor;

    public void setBottomPreviewSelectTextColor(int v) {
        bottomPreviewSelectTextColor = v;
    }

    public boolean completeCountTips;

    public void setCompleteCountTips(boolean v) {
        completeCountTips = v;
    }
}
