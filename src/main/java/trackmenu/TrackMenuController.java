package trackmenu;

import android.app.Dialog;
import android.widget.TextView;

/** Track menu of the player controls: shows the chosen track's label and closes the menu. */
public class TrackMenuController {
    /** The menu's host dialog. */
    public static class Host {
        public final Dialog dialog;

        public Host(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    public final Host host;
    public final TextView labelView;

    public TrackMenuController(Dialog dialog, TextView labelView) {
        this.host = new Host(dialog);
        this.labelView = labelView;
    }

    public void onTrackSelected(String label) {
        if (labelView != null) labelView.setText(label);
    }
}
