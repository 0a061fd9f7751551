package app.login.listeners;

import android.os.CountDownTimer;

import com.chat.login.ui.ThirdLoginActivity;

/** The third-party login's wait for the web authorisation: one minute, checked every two seconds. */
public final class ThirdLoginHelper extends CountDownTimer {
    public final ThirdLoginActivity activity;

    public ThirdLoginHelper(ThirdLoginActivity activity) {
        super(60_000, 2_000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
