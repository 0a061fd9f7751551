package label;

import android.app.Activity;
import java.util.ArrayList;

/** Arguments of the "save_label" action: the screen and the chosen channels. */
public final class SaveLabelParams {
    public final Activity activity;
    public final ArrayList<?> channels;

    public SaveLabelParams(Activity activity, ArrayList<?> channels) {
        this.activity = activity;
        this.channels = channels;
    }
}
