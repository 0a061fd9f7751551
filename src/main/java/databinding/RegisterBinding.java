package databinding;

import android.view.View;
import android.widget.ScrollView;

/** The register screen's scroll view and the lowest view an open keyboard must leave visible (the register button). */
public final class RegisterBinding {
    public final ScrollView scrollView;
    public final View bottomView;

    public RegisterBinding(ScrollView scrollView, View bottomView) {
        this.scrollView = scrollView;
        this.bottomView = bottomView;
    }
}
