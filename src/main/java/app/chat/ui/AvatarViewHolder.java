/*
 * Keeps the AvatarView found by its "avatar" tag in the row container, so each bind skips the view
 * search.
 */
package app.chat.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final AvatarView avatar;

    public AvatarViewHolder(LinearLayout view) {
        super(view);
        avatar = view.findViewWithTag("avatar");
    }
}
