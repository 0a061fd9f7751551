package databinding;

import android.view.View;
import android.widget.ScrollView;

/** The login screen's scroll view and the lowest view an open keyboard must leave visible (the login button). */
public final class LoginBinding {
    public final ScrollView scrollView;
    public final View bottomView;

    public LoginBinding(ScrollView scrollView, View bottomView) {
        this.scrollView = scrollView;
        this.bottomView = bottomView;
    }
}
