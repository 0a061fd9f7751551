/*
 * Main-thread task with two behaviours chosen by kind. Kind 0 renders the window's stored elapsed
 * seconds into its time view. Kind 1 reports that duration to the call manager and closes the
 * window. Both branches check the cancelled flag first, so a task posted before cancel does
 * nothing when it runs afterwards.
 */
package app.welroro;

import android.widget.TextView;

import callkit.CallManagerHolder;

import java.util.Locale;

/** kind 0: 将通话时长转为 HH:mm:ss（或 mm:ss）显示；其他: 通知通话管理器并关闭浮窗 */
public final class CallTimerTask implements Runnable {

    public final int kind;
    public final CallStateListener owner;

    public CallTimerTask(CallStateListener owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CallTimerTask(CallStateListener owner, String streamId, int mode) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WelroRoWindow window = owner.owner;
                if (window.cancelled) return;
                long sec = window.elapsedSeconds;
                TextView timeView = window.timeView;
                if (timeView == null) return;
                // Example: 3725 s gives hours 1, minutes 2, seconds 5, shown as 01:02:05. 125 s
                // gives 0 hours and shows 02:05. Hours are not wrapped.
                long hours = sec / 3600;
                long minutes = (sec % 3600) / 60;
                long seconds = sec % 60;
                if (hours > 0) {
                    timeView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
                } else {
                    timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                }
                return;
            }
            default: {
                WelroRoWindow window = owner.owner;
                if (window.cancelled) return;
                // endCall receives the duration before cancel unregisters the listener and tears
                // down the window.
                CallManagerHolder.instance.endCall(window.elapsedSeconds);
                window.cancel();
            }
        }
    }
}
