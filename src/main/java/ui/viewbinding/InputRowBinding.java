/*
 * Binds a label and an edit field inside a LinearLayout row. The fields are final, and getRoot
 * returns the row.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import c2.a_2;

public final class InputRowBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AppCompatEditText inputEditText;
    public final TextView labelText;

    /**
     * labelText comes before inputEditText here, the reverse of the field order.
     */
    public InputRowBinding(LinearLayout rootLayout, TextView labelText, AppCompatEditText inputEditText) {
        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
