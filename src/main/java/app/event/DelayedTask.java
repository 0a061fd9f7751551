package app.event;

import app.login.EventDispatcher;
import com.chat.uikit.group.MemberListActivity;

/** Runs after a short delay once a member row was toggled: rebinds the member list of the dispatcher's screen. */
public class DelayedTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final int kind;

    public DelayedTask(EventDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object target = dispatcher.getTarget();
        if (target instanceof MemberListActivity) {
            MemberListActivity activity = (MemberListActivity) target;
            if (!activity.isFinishing()) activity.adapter.notifyDataSetChanged();
        }
    }
}
