package dialog;

import android.content.DialogInterface;

/** Parameters of a message dialog: message, buttons with their listeners, cancelable. */
public final class FloatWindow {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
}
