/*
 * Holds references to a form inside a LinearLayout root: an icon, a title, a label, a hint and two
 * EditText fields. It stores the views it is given and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView hintView;
    public final TextView labelView;
    public final EditText firstInput;
    public final EditText secondInput;

    /**
     * Both EditTexts follow the root directly, before the icon and text views, unlike the field
     * order. Since they share a type, swapping firstInput and secondInput compiles but wires the
     * wrong fields.
     */
    public InputFormBinding(
            LinearLayout rootView,
            EditText firstInput,
            EditText secondInput,
            TextView titleView,
            AppCompatImageView iconView,
            TextView labelView,
            TextView hintView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleView = titleView;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
