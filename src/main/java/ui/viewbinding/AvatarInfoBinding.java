/*
 * Holds the views of an avatar row as public final fields that the constructor fills once: two
 * images, an avatar, an info area and three text views. getRoot hands back the outer LinearLayout
 * that contains them.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chat.base.ui.components.AvatarView;

import c2.a_2;

public final class AvatarInfoBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AppCompatImageView firstImage;
    public final AvatarView avatarView;
    public final AppCompatImageView secondImage;
    public final ConstraintLayout infoLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * The arguments are positional and differ from the field order: firstImage comes third and
     * secondImage fifth. Swapping these two AppCompatImageView arguments, or any two of the three
     * TextViews, still compiles but binds the wrong view.
     */
    public AvatarInfoBinding(
            LinearLayout rootLayout,
            AvatarView avatarView,
            AppCompatImageView firstImage,
            TextView nameText,
            AppCompatImageView secondImage,
            TextView subtitleText,
            ConstraintLayout infoLayout,
            TextView valueText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.avatarView = avatarView;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
