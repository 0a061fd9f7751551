/*
 * Holds typed references to the views of a row: an avatar, a badge image, a name, six text labels,
 * a nested RecyclerView and a divider, all inside a LinearLayout root. No inflate method exists
 * here, so whoever builds it must look up and pass in every view. getRoot hands back the root that
 * contains the rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chat.base.ui.components.AvatarView;

public final class AvatarItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView nameView;
    public final AppCompatImageView badgeView;
    public final AvatarView avatarView;
    public final TextView labelOneView;
    public final TextView labelTwoView;
    public final TextView labelThreeView;
    public final TextView labelFourView;
    public final TextView labelFiveView;
    public final TextView labelSixView;
    public final RecyclerView listView;
    public final View dividerView;

    /**
     * Parameter order is avatar, badge, name, list, divider, then the six labels, which differs
     * from the field order. The six labels share a type, so positional arguments must follow this
     * signature. Each view is stored as given, without a null check.
     */
    public AvatarItemBinding(
            LinearLayout rootView,
            AvatarView avatarView,
            AppCompatImageView badgeView,
            TextView nameView,
            RecyclerView listView,
            View dividerView,
            TextView labelOneView,
            TextView labelTwoView,
            TextView labelThreeView,
            TextView labelFourView,
            TextView labelFiveView,
            TextView labelSixView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.listView = listView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.labelOneView = labelOneView;
        this.labelTwoView = labelTwoView;
        this.labelThreeView = labelThreeView;
        this.labelFourView = labelFourView;
        this.labelFiveView = labelFiveView;
        this.labelSixView = labelSixView;
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout passed to the constructor.
        return rootView;
    }

}
