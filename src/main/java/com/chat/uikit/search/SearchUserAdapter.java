package com.chat.uikit.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.f_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;

import app.ui.listener.ItemChildClickListener;
import app.ui.listener.ItemClickListener;

/**
 * The rows of found users: the avatar (avatarView on the add-friends screen, avatarIv on the user
 * search), the name, and the apply button while a request can be sent; a tap on the avatar or the
 * button goes to the screen's listener (app.dispatch5.CallbackDispatcher), a tap on the row to its
 * row listener when it has one (the add-friends screen's: a friend's chat).
 */
public class SearchUserAdapter extends f_2 {
    private final ItemClickListener listener;
    private final int avatarId;
    private final ItemChildClickListener rowListener;

    public SearchUserAdapter(ItemClickListener listener, int avatarId, ItemChildClickListener rowListener) {
        super(0, null);
        this.listener = listener;
        this.avatarId = avatarId;
        this.rowListener = rowListener;
    }

    /** Shows the found user, with the apply button unless already a friend; false (and no row) when none was found. */
    public boolean show(SearchUserEntity user) {
        if (user == null || user.data == null) {
            setList(null);
            return false;
        }
        user.showApply = user.data.follow != 1;
        setList(java.util.Collections.singletonList(user));
        return true;
    }

    @Override
    public BaseViewHolder u(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        ImageView avatar = new ImageView(context);
        avatar.setId(avatarId);
        avatar.setImageResource(R.mipmap.icon_new_friend);
        row.addView(avatar);
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, -2, 1f));
        Button apply = new Button(context);
        apply.setId(R.id.applyBtn);
        apply.setText(R.string.apply);
        row.addView(apply);
        return new BaseViewHolder(row);
    }

    @Override
    public void i(BaseViewHolder holder, Object item) {
        SearchUserEntity user = (SearchUserEntity) item;
        ((TextView) ((ViewGroup) holder.itemView).getChildAt(1)).setText(user.data.name);
        View apply = holder.getView(R.id.applyBtn);
        apply.setVisibility(user.showApply ? View.VISIBLE : View.GONE);
        View.OnClickListener click = v -> listener.onItemClick(this, v, holder.getBindingAdapterPosition());
        apply.setOnClickListener(click);
        holder.getView(avatarId).setOnClickListener(click);
        if (rowListener != null) holder.itemView.setOnClickListener(v -> rowListener.onItemChildClick(this, v, holder.getBindingAdapterPosition()));
    }
}
