/*
 * Shows a row of channel avatars in a RecyclerView. Each row is a LinearLayout holding one
 * AvatarView tagged "avatar", which AvatarViewHolder looks up once. Binding sets the avatar size
 * to 40 and draws the channel at that position. The list is kept by reference, so later changes to
 * it change getItemCount.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import com.chat.base.ui.components.AvatarView;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;

import app.menu.ListUtils;

public final class AvatarListAdapter extends d1_2 {
    public final ArrayList channels;

    /**
     * The owner argument is accepted but not stored.
     */
    public AvatarListAdapter(ChatModule owner, ArrayList channels) {
        super();
        this.channels = channels;
    }

    @Override
    public final int getItemCount() {
        return channels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder vh = (AvatarViewHolder) holder;
        vh.avatar.setSize(40f);
        WKChannel channel = (WKChannel) channels.get(position);
        vh.avatar.showAvatar(channel, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(parent.getContext());
        View view = new AvatarView(parent.getContext());
        // This tag must match the one AvatarViewHolder searches for, or its avatar field would be
        // null and binding would fail.
        view.setTag("avatar");
        container.addView(view, ListUtils.createLinear(-2, -2, 17, 5, 5, 5, 5));
        return new AvatarViewHolder(container);
    }
}
