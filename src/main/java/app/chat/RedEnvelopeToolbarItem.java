package app.chat;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import app.subtitle.ChatToolbarItem;
import app.subtitle.FavoriteStickerListener;

/** The chat toolbar's red envelope button: hands the chat's channel to the wallet module's "send_red_en" endpoint. */
public class RedEnvelopeToolbarItem extends ChatToolbarItem implements FavoriteStickerListener {
    public RedEnvelopeToolbarItem() {
        super("wk_chat_toolbar_red_envelope", R.drawable.ic_chat_toolbar_red_envelope, -1, null, null);
        listener = this;
    }

    @Override
    public void onToolbarClick(ChatActivity activity) {
        events.EventBus.instance.dispatch(activity.getChannel(), "send_red_en");
    }
}
