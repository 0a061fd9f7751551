/*
 * Keeps two avatars, a FontSizeView, three BubbleLayouts and three text views under a root
 * LinearLayout. Each is held in a public final field set only by the constructor.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.views.BubbleLayout;
import com.chat.base.views.FontSizeView;

import c2.a_2;

public final class ProfileBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AvatarView avatarView;
    public final FontSizeView fontSizeView;
    public final AvatarView secondAvatarView;
    public final BubbleLayout firstBubble;
    public final BubbleLayout secondBubble;
    public final BubbleLayout thirdBubble;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The argument order matches the field order here. However, the two AvatarViews, the three
     * BubbleLayouts and the three TextViews can be swapped without a compile error, so first,
     * second and third must be passed in that order.
     */
    public ProfileBinding(
            LinearLayout rootLayout,
            AvatarView avatarView,
            FontSizeView fontSizeView,
            AvatarView secondAvatarView,
            BubbleLayout firstBubble,
            BubbleLayout secondBubble,
            BubbleLayout thirdBubble,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.fontSizeView = fontSizeView;
        this.secondAvatarView = secondAvatarView;
        this.firstBubble = firstBubble;
        this.secondBubble = secondBubble;
        this.thirdBubble = thirdBubble;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
