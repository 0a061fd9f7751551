package databinding;

import android.view.View;
import android.widget.ScrollView;

/** The reset-password screen's scroll view and the lowest view an open keyboard must leave visible (the phone field). */
public final class ResetPwdBinding {
    public final ScrollView scrollView;
    public final View bottomView;

    public ResetPwdBinding(ScrollView scrollView, View bottomView) {
        this.scrollView = scrollView;
        this.bottomView = bottomView;
    }
}
