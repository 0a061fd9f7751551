package app.work;

import android.view.View;

import com.chad.library.adapter.base.f_2;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import app.dispatch.CallbackDispatcher;
import chat.message.item.MixedMediaProvider;
import i7.MixedMediaAdapter;
import m5.ChatMessageItem;

/** A tap on a tile of a mixed-media bubble opens the bubble's pictures and videos in the previewer at that tile (app.dispatch.CallbackDispatcher.onItemChildClick). */
public class MixedMediaItemListener implements MixedMediaAdapter.OnItemClick {
    public final MixedMediaProvider provider;
    public final ChatMessageItem row;

    public MixedMediaItemListener(MixedMediaProvider provider, ChatMessageItem row) {
        this.provider = provider;
        this.row = row;
    }

    @Override
    public void onItemClick(View view, int position, WKMixedMessageContent.MediaItem item) {
        WKMixedMessageContent content = (WKMixedMessageContent) row.wkMsg.baseContentMsgModel;
        // The dispatcher's item-child click has one branch whatever its kind; 16 is the mixed adapter's.
        new CallbackDispatcher(16, new mixed.MixedMediaAdapter(provider.context), content)
                .onItemChildClick(new f_2(0, content.content.items), view, position);
    }
}
