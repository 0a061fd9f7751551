/*
 * Holds three image-and-layout pairs under a root LinearLayout. In the constructor, each image is
 * passed right before its layout.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import c2.a_2;

public final class IconRowBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AppCompatImageView firstImage;
    public final LinearLayout firstLayout;
    public final AppCompatImageView secondImage;
    public final LinearLayout secondLayout;
    public final AppCompatImageView thirdImage;
    public final LinearLayout thirdLayout;

    /**
     * The arguments alternate image, layout, image, layout. The root and the three inner layouts
     * share the LinearLayout type, so passing firstLayout as the first argument compiles and makes
     * getRoot return that row.
     */
    public IconRowBinding(
            LinearLayout rootLayout,
            AppCompatImageView firstImage,
            LinearLayout firstLayout,
            AppCompatImageView secondImage,
            LinearLayout secondLayout,
            AppCompatImageView thirdImage,
            LinearLayout thirdLayout) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.thirdImage = thirdImage;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
