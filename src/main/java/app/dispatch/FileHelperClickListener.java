/*
 * Handles clicks on the file helper screen. Type 0 starts a chat with the id "fileHelper" through
 * the shared sync state, and any other type calls the activity's handleClick.
 */
package app.dispatch;

import android.view.View;

import app.callback3.SyncStateHolder;
import app.subtitle.ChatRequest;
import com.chat.uikit.user.WKFileHelperActivity;

public final class FileHelperClickListener implements View.OnClickListener {
    public final int type;
    public final WKFileHelperActivity activity;

    public FileHelperClickListener(WKFileHelperActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // SyncStateHolder.syncState must be set before the click, or this line throws
                // NullPointerException.
                SyncStateHolder.syncState.startChat(new ChatRequest(activity, "fileHelper", (byte) 1, 0L, true));
                break;
            }
            default:
                WKFileHelperActivity.handleClick(this.activity);
                break;
        }
    }
}
