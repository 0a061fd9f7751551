package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.emoji2.widget.EmojiTextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.views.BubbleLayout;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import app.menu.AppLogger;
import app.net.json.ResponseListener;
import chat.message.item.ActionMenu;
import chat.message.item.BubblePopupHost;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** A message's long-press menu: copy for text, revoke for one's own sent messages, forward, a sticker to the favourites. */
public final class MessageMenu {
    /** The server's revoke call; the messageRevoke command that follows updates both sides. */
    public interface MsgApi {
        @POST("message/revoke")
        Observable<JSONObject> revoke(@Body JSONObject body);
    }

    private MessageMenu() {}

    /** Builds the entries for msg in an ActionMenu and shows them in the bubble's popup; null when the message has none. */
    public static BubblePopupHost show(Context context, WKMsg msg, EmojiTextView contentView, BubbleLayout bubble) {
        ActionMenu menu = new ActionMenu(contentView, bubble);
        boolean revoked = msg.remoteExtra != null && msg.remoteExtra.revoke == 1;
        if (!revoked && msg.baseContentMsgModel instanceof WKTextContent) {
            String text = ((WKTextContent) msg.baseContentMsgModel).content;
            menu.addMenuItem(1, R.string.copy, () -> copy(context, text));
        }
        if (!revoked && msg.status == 1 && AppConfig.getUid().equals(msg.fromUID)) {
            menu.addMenuItem(2, R.string.revoke, () -> revoke(msg));
        }
        if (!revoked) {
            menu.addMenuItem(3, R.string.forward, () -> com.chat.uikit.chat.ChooseChatActivity.forward((android.app.Activity) context,
                    new app.dispatch.CallbackDispatcher(17, new media.ChatMessageAdapter(context), msg)));
        }
        if (!revoked && msg.baseContentMsgModel instanceof com.chat.uikit.chat.msgmodel.WKStickerContent) {
            menu.addMenuItem(4, R.string.add_favorite_sticker, () -> new app.chat.ui.ChatActionHandler(app.chat.ui.UserLimitHolder.limits, 8).create(msg));
        }
        if (menu.menuItems.isEmpty()) return null;
        BubblePopupHost popup = new BubblePopupHost(menu);
        popup.show();
        return popup;
    }

    static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        AppLogger.instance.show(context.getString(R.string.copyed));
    }

    /** Asks the server to revoke msg; a refusal is shown with the server's message. */
    static void revoke(WKMsg msg) {
        JSONObject body = new JSONObject();
        body.put("message_id", msg.messageID);
        body.put("channel_id", msg.channelID);
        body.put("channel_type", msg.channelType);
        body.put("client_msg_no", msg.clientMsgNO);
        new WKBaseModel().request(WKBaseModel.createService(MsgApi.class).revoke(body), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {}

            @Override
            public void onError2(int code, String message) {
                AppLogger.instance.show(message);
            }
        });
    }
}
