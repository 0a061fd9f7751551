/*
 * Pairs an icon image with an edit field inside a root LinearLayout. The three views are set once
 * in the constructor, and getRoot returns the root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import c2.a_2;

public final class IconInputBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AppCompatEditText inputEditText;
    public final AppCompatImageView iconImage;

    /**
     * Each argument has a distinct type, so a call with swapped arguments fails to compile.
     */
    public IconInputBinding(
            LinearLayout rootLayout,
            AppCompatImageView iconImage,
            AppCompatEditText inputEditText) {
        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
