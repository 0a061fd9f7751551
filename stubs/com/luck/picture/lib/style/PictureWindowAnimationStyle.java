// Stand-in for PictureSelector (not served here): UI style values of the picker.
package com.luck.picture.lib.style;

/** Picker style settings (PictureWindowAnimationStyle). */
public class PictureWindowAnimationStyle {
    public int activityEnterAnimation;

    public void setActivityEnterAnimation(int v) {
        activityEnterAnimation = v;
    }

    public int activityExitAnimation;

    public void setActivityExitAnimation(int v) {
        activityExitAnimation = v;
    }
}
