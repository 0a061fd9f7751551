package app.rx;

import android.app.Activity;
import android.view.View;
import app.floatwindow.Listener;
import app.panel.PanelController;

/** A screen's session: its content view, its system UI flags and its sliding panel. */
public class RxSession {
    public final Activity activity;
    public final PanelController panel;
    /** The listener handed with the last system UI change. */
    public Listener uiListener;

    public RxSession(Activity activity, PanelController panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /** The screen's content view. */
    public View contentView() {
        return activity.findViewById(android.R.id.content);
    }

    /** Sets the system UI visibility flags of view and keeps listener. */
    public void updateSystemUi(View view, int flags, Listener listener) {
        uiListener = listener;
        view.setSystemUiVisibility(flags);
    }
}
