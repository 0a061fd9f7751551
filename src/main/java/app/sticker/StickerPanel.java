/*
 * Shows a dialog with a row of sticker images read from the local sticker table, and sends a
 * tapped sticker as a chat message. show builds the dialog, fills it once, then subscribes a
 * refresh listener that refills the same row; dismissing the dialog removes that listener, so the
 * subscription lasts exactly as long as the dialog.
 */
package app.sticker;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chat.base.config.AppConfig;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKStickerContent;

import functions.Callback2;

/**
 * The chat's sticker panel (the emoji toolbar item, ChannelEventHandler kind 11): the user's
 * favourite stickers (sticker_tab, platform 0); a tap sends one. It is redrawn on
 * "wk_refresh_favorite_sticker" while it shows.
 */
public final class StickerPanel {
    private StickerPanel() {}

    public static Dialog show(ChatActivity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout row = new LinearLayout(activity);
        dialog.setContentView(row);
        fill(activity, dialog, row);
        // Refills the existing row in place; the event value is ignored and null is returned.
        Callback2 refresh = value -> {
            fill(activity, dialog, row);
            return null;
        };
        event.EventCenter.instance.addListener("wk_refresh_favorite_sticker", refresh);
        // Removing the same refresh instance on dismiss stops later events from rebuilding a
        // closed dialog's views.
        dialog.setOnDismissListener(d -> event.EventCenter.instance.removeListener("wk_refresh_favorite_sticker", refresh));
        dialog.show();
        return dialog;
    }

    static void fill(ChatActivity activity, Dialog dialog, LinearLayout row) {
        // Clearing first lets fill run again, so each refresh rebuilds the row instead of
        // appending duplicates.
        row.removeAllViews();
        SQLiteDatabase db = (SQLiteDatabase) v4.AppInfoHolder.instance.getBridge().database;
        // The bind arguments select platform 0 and skip rows whose emoji_id is -1;
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor c = db.rawQuery("select * from sticker_tab where platform = ? and emoji_id != ? order by sort",
                new String[]{"0", "-1"})) {
            while (c.moveToNext()) {
                com.chat.base.entity.StickerEntity sticker = StickerManager.readSticker(c);
                ImageView image = new ImageView(activity);
                Glide.with(image).load(AppConfig.resolveUrl(sticker.emojiUrl)).into(image);
                image.setOnClickListener(v -> {
                    WKStickerContent content = new WKStickerContent();
                    content.emojiId = String.valueOf(sticker.emojiId);
                    content.url = sticker.emojiUrl;
                    // The format is the text after the last dot, so a.b/x.png gives png; with no
                    // dot, lastIndexOf returns -1 and the whole URL is used, and a null URL gives
                    // an empty format.
                    String url = TextUtils.isEmpty(sticker.emojiUrl) ? "" : sticker.emojiUrl;
                    content.format = url.substring(url.lastIndexOf('.') + 1);
                    activity.sendMessage(content);
                    dialog.dismiss();
                });
                row.addView(image);
            }
        }
    }
}
