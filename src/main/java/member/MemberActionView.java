package member;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The add/remove member buttons of a group member grid. */
public class MemberActionView extends FrameLayout {
    /** Who handles the buttons: the hosting activity. */
    public static class Listener {
        public final Activity activity;

        public Listener(Activity activity) {
            this.activity = activity;
        }
    }

    public Listener listener;

    public MemberActionView(Context context) {
        super(context);
    }

    public MemberActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
