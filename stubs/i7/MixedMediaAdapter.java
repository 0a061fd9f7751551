// Stand-in for the chat UI kit's inner grid adapter of a mixed-media bubble (obfuscated, not served here).
package i7;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.List;

/** One picture a media item, sized as arranged (width, height), loaded from its file or address; h gets item clicks. */
public class MixedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<WKMixedMessageContent.MediaItem> items = new ArrayList<>();
    /** Item long-press handler. */
    public Object g;
    /** Item click handler. */
    public OnItemClick h;

    public interface OnItemClick {
        void onItemClick(android.view.View view, int position, WKMixedMessageContent.MediaItem item);
    }

    public MixedMediaAdapter(List<WKMixedMessageContent.MediaItem> items) {
        if (items != null) this.items.addAll(items);
    }

    /** Shows another message's items. */
    public void A(List<WKMixedMessageContent.MediaItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WKMixedMessageContent.MediaItem item = items.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.max(item.width, 1), Math.max(item.height, 1)));
        boolean local = item.localPath != null && new java.io.File(item.localPath).exists();
        String cover = "video".equals(item.mediaType) ? (local ? item.localCoverPath : item.cover) : (local ? item.localPath : item.url);
        Glide.with(view.getContext()).load(cover).into(view);
        view.setOnClickListener(v -> { if (h != null) h.onItemClick(v, position, item); });
    }
}
