package app.chat;

import android.app.AlertDialog;

import com.chat.base.msg.model.WKGameContent;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import app.subtitle.ChatToolbarItem;
import app.subtitle.FavoriteStickerListener;

/** The chat toolbar's game button: a choice of dice or rock-paper-scissors, sent as a game message. */
public class GameToolbarItem extends ChatToolbarItem implements FavoriteStickerListener {
    public AlertDialog dialog;

    public GameToolbarItem() {
        super("wk_chat_toolbar_game", R.drawable.ic_chat_toolbar_game, -1, null, null);
        listener = this;
    }

    @Override
    public void onToolbarClick(ChatActivity activity) {
        String[] names = {activity.getString(R.string.game_content_dice_display), activity.getString(R.string.game_content_hand_mora)};
        int[] types = {WKGameContent.TYPE_DICE, WKGameContent.TYPE_HAND};
        dialog = new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> {
                    // The result is drawn on the sender's side and travels in the message.
                    WKGameContent content = new WKGameContent();
                    content.setGameType(types[which]);
                    activity.sendMessage(content);
                })
                .show();
    }
}
