/*
 * Adapts a BindPhoneActivity to two callback interfaces: as an RxJava Function it maps a tick
 * count to seconds remaining, and as an activity-result callback it passes the result to the
 * activity's area-code handler.
 */
package app.dispatch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chat.uikit.user.BindPhoneActivity;

import io.reactivex.rxjava3.functions.Function;

public final class BindPhoneCallback implements ActivityResultCallback, Function {
    public final BindPhoneActivity activity;

    public BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    // Turns elapsed ticks into the seconds left of a 60 second countdown
    @Override
    public Object apply(Object input) {
        Long seconds = (Long) input;
        // Tick 0 gives 60, tick 15 gives 45 and tick 60 gives 0; nothing clamps the result, so
        // ticks past 60 give negative values.
        return 60L - seconds;
    }

    @Override
    public void onActivityResult(Object result) {
        BindPhoneActivity.onAreaCodeResult(activity, (ActivityResult) result);
    }
}
