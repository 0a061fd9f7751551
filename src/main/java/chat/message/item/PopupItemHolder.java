/*
 * View holder for one popup menu row. It looks up the row's container, icon and label once at
 * construction, so binding code can set them directly.
 */
package chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;

public final class PopupItemHolder
extends RecyclerView.ViewHolder {
    public final TextView label;
    public final LinearLayout container;
    public final ImageView icon;

    public PopupItemHolder(View view) {
        super(view);
        this.container = (LinearLayout)view.findViewById(R.id.ll_pop_item);
        this.icon = (ImageView)view.findViewById(R.id.iv_pop_icon);
        this.label = (TextView)view.findViewById(R.id.tv_pop_func);
    }
}
