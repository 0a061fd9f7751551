package app.group;

import app.login.EventDispatcher;
import com.chat.uikit.group.MemberListActivity;

/** Runs shortly after a member was unselected: rebinds the member list of the dispatcher's screen. */
public class DelayedRefresh implements Runnable {
    private final EventDispatcher dispatcher;
    private final int kind;

    public DelayedRefresh(EventDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object target = dispatcher.getTarget();
        if (target instanceof MemberListActivity && !((MemberListActivity) target).isFinishing()) {
            ((MemberListActivity) target).adapter.notifyDataSetChanged();
        }
    }
}
