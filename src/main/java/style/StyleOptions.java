package style;

import android.content.Context;
import android.view.View;

/** Colour and interaction options of a styled text view. */
public class StyleOptions {
    public final Context context;
    public boolean enabled;
    public boolean selectable;
    public boolean highlight;
    public int backgroundColor;
    public int borderColor;
    public int textColor;
    /** The view the options are applied to, if one is attached. */
    public View view;

    public StyleOptions(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }
}
