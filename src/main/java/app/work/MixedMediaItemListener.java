package app.work;

import android.content.Intent;
import android.net.Uri;

import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import chat.message.item.MixedMediaProvider;
import i7.MixedMediaAdapter;
import m5.ChatMessageItem;

/** A tap on a tile of a mixed-media bubble opens that picture or video (its file, else its address) in a viewer. */
public class MixedMediaItemListener implements MixedMediaAdapter.OnItemClick {
    public final MixedMediaProvider provider;
    public final ChatMessageItem row;

    public MixedMediaItemListener(MixedMediaProvider provider, ChatMessageItem row) {
        this.provider = provider;
        this.row = row;
    }

    @Override
    public void onItemClick(int position, WKMixedMessageContent.MediaItem item) {
        boolean local = item.localPath != null && new java.io.File(item.localPath).exists();
        Uri uri = local ? Uri.fromFile(new java.io.File(item.localPath)) : Uri.parse(item.url);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video".equals(item.mediaType) ? "video/*" : "image/*");
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        provider.context.startActivity(view);
    }
}
