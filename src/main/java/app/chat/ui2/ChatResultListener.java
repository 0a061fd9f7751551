package app.chat.ui2;

import android.text.TextUtils;
import android.widget.Toast;
import app.net.json.ResultCallback;
import com.chat.uikit.chat.ChatActivity;

/**
 * Result of a chat request (e.g. a group invite lookup): reloads the chat on success, shows the
 * error otherwise; an invitation's confirm page opens in the in-app browser.
 */
public class ChatResultListener implements ResultCallback, confirm.ConfirmUrlCallback {
    public final ChatActivity activity;

    public ChatResultListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String message) {
        if (code == 200) {
            activity.refresh();
        } else if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(String url) {
        activity.startActivity(new android.content.Intent(activity, com.chat.base.act.WKWebViewActivity.class).putExtra("url", url));
    }
}
