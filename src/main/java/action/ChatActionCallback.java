package action;

import android.app.Activity;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import java.util.ArrayList;

/** Result of the share dialog (kind 13): the confirmed content goes to app.dispatch.CallbackDispatcher's onSelected with the activity (a chat screen sends it as a card). */
public final class ChatActionCallback implements menu.ChooseCallback {
    public final int kind;
    public final Activity activity;
    public final WKMessageContent content;

    public ChatActionCallback(int kind, Activity activity, WKMessageContent content) {
        this.kind = kind;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSelected(ArrayList<?> channels) {
        new app.dispatch.CallbackDispatcher(kind, activity, content).onSelected(channels);
    }
}
