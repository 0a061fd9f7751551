/*
 * On invoke, a kind 15 callback tied to a WalletActivity redraws its shown amount; every other
 * kind or screen does nothing.
 */
package callback;

import android.app.Activity;
import com.chat.velmetix.WalletActivity;

/** Event listener bound to a screen; kind 15 refreshes the wallet balance. */
public final class ActivityCallback implements functions.Callback2 {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is ignored and the result is always null.
        if (kind == 15 && activity instanceof WalletActivity) ((WalletActivity) activity).displayAmount();
        return null;
    }
}
