package app.subtitle;

import com.chat.uikit.chat.ChatActivity;

/** Handles a click on a chat toolbar item (album, file, camera, ...) in the given chat screen. */
public interface FavoriteStickerListener {
    default void onToolbarClick(ChatActivity activity) {}
}
