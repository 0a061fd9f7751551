/*
 * Keeps an avatar, four text views and an action row under a LinearLayout root. The constructor
 * sets each final field once, and getRoot returns that root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.ui.components.AvatarView;

import c2.a_2;

public final class AvatarTextBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final LinearLayout actionLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final AvatarView avatarView;

    /**
     * The four TextView arguments sit at positions two, three, five and six, and the two
     * LinearLayouts at one and seven. Their types alone do not tell them apart, so position
     * decides which field gets which view.
     */
    public AvatarTextBinding(
            LinearLayout rootLayout,
            TextView firstText,
            TextView secondText,
            AvatarView avatarView,
            TextView nameText,
            TextView subtitleText,
            LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
