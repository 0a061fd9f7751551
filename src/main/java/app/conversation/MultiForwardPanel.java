package app.conversation;

import android.view.View;
import app.adapter.ChatMessageAdapter;
import com.chat.uikit.chat.ChatActivity;
import kotlin.jvm.functions.Function0;

/** Multi-select forwarding state of a chat screen: its views, message adapter and the exit action. */
public class MultiForwardPanel {
    public final ChatActivity activity;
    public ChatMessageAdapter adapter;
    public View bottomView;
    public View toolbarView;
    public View inputView;
    public Function0<?> onExitMultiSelect;

    public MultiForwardPanel(ChatActivity activity) {
        this.activity = activity;
    }
}
