/*
 * Collects dialog settings in a FloatWindow parameter object, filled through setTitle or its
 * fields directly; create then turns them into an AlertDialog.
 */
package widget;

import android.app.AlertDialog;
import android.content.Context;

import dialog.FloatWindow;

/** Collects message dialog parameters and builds the AlertDialog. */
public class DialogBuilder {
    public final Context context;
    public final FloatWindow params = new FloatWindow();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        // Returns this so that setters can be chained before create.
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable);
        // A button is added only when its text is set, so with neither text the dialog has no
        // buttons.
        if (params.positiveText != null) b.setPositiveButton(params.positiveText, params.positiveListener);
        if (params.negativeText != null) b.setNegativeButton(params.negativeText, params.negativeListener);
        return b.create();
    }
}
