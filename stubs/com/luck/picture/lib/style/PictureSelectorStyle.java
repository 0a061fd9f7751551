// Stand-in for PictureSelector (not served here): UI style values of the picker.
package com.luck.picture.lib.style;

/** Picker style settings (PictureSelectorStyle). */
public class PictureSelectorStyle {
    public BottomNavBarStyle bottomBarStyle;

    public void setBottomBarStyle(BottomNavBarStyle v) {
        bottomBarStyle = v;
    }

    public SelectMainStyle selectMainStyle;

    public void setSelectMainStyle(SelectMainStyle v) {
        selectMainStyle = v;
    }

    public TitleBarStyle titleBarStyle;

    public void setTitleBarStyle(TitleBarStyle v) {
        titleBarStyle = v;
    }

    public PictureWindowAnimationStyle windowAnimationStyle;

    public void setWindowAnimationStyle(PictureWindowAnimationStyle v) {
        windowAnimationStyle = v;
    }
}
