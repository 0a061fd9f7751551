/*
 * Task posted on the outgoing fragment's handler by RtcEventListener when the call ends. Type 0
 * shows the busy text, and any other type logs out and finishes. The fragment is read from the
 * listener at run time.
 */
package app.call.listeners;

import com.norravo.call.R;
import com.norravo.call.activity.OutgoingFragment;

public final class OutgoingTimeoutRunnable implements Runnable {
    public final int type;
    public final RtcEventListener listener;

    public OutgoingTimeoutRunnable(RtcEventListener rtcEventListener, int type) {
        this.type = type;
        this.listener = rtcEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.type) {
            case 0:
                OutgoingFragment outgoingFragment = (OutgoingFragment) this.listener.fragment;
                // The status text changes only while the fragment is still added, and otherwise
                // the task does nothing.
                if (outgoingFragment.isAdded()) {
                    outgoingFragment.stateTv.setText(R.string.call_kit_busy);
                    return;
                }
                return;
            default:
                OutgoingFragment.logoutAndFinish((OutgoingFragment) this.listener.fragment);
                return;
        }
    }
}
