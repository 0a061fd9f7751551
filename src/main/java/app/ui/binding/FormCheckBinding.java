/*
 * Groups the views of a form under a LinearLayout root: three check boxes, three text inputs, a
 * hint and a submit button. It only keeps the references given to its constructor, and getRoot
 * exposes that root so it can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FormCheckBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final TextView hintView;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final MaterialButton submitButton;

    /**
     * Arguments interleave types in the order box, button, box, input, box, input, input, hint.
     * This differs from the field order, and swapping two same-typed arguments compiles silently,
     * so each positional argument must be matched by name.
     */
    public FormCheckBinding(
            LinearLayout rootView,
            CheckBox firstCheckBox,
            MaterialButton submitButton,
            CheckBox secondCheckBox,
            AppCompatEditText firstInput,
            CheckBox thirdCheckBox,
            AppCompatEditText secondInput,
            AppCompatEditText thirdInput,
            TextView hintView) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
        this.hintView = hintView;
    }

    @Override
    public View getRoot() {
        // Returns the root argument unchanged.
        return rootView;
    }

}
