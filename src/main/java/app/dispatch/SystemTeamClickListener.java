/*
 * Handles clicks on the system team screen. Type 0 opens a chat with the id "u_10000" through the
 * shared sync state, and any other type calls the activity's handleClick.
 */
package app.dispatch;

import android.view.View;

import app.callback3.SyncStateHolder;
import app.subtitle.ChatRequest;
import com.chat.uikit.user.WKSystemTeamActivity;

public final class SystemTeamClickListener implements View.OnClickListener {
    public final int type;
    public final WKSystemTeamActivity activity;

    public SystemTeamClickListener(WKSystemTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The id is fixed here, so every type 0 click opens the same chat.
                // SyncStateHolder.syncState must already be set.
                SyncStateHolder.syncState.startChat(new ChatRequest(activity, "u_10000", (byte) 1, 0L, true));
                break;
            }
            default:
                WKSystemTeamActivity.handleClick(this.activity);
                break;
        }
    }
}
