/*
 * Holds a small edit form inside a root LinearLayout set by the constructor: two text fields, a
 * gender RadioGroup with its label, and a save button.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import c2.a_2;

public final class FormBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final Button saveButton;
    public final EditText remarkEditText;
    public final EditText nameEditText;
    public final RadioGroup genderGroup;
    public final TextView genderText;

    /**
     * remarkEditText comes before nameEditText among the arguments. Both are EditTexts, so
     * argument order alone decides which field gets which input.
     */
    public FormBinding(
            LinearLayout rootLayout,
            EditText remarkEditText,
            EditText nameEditText,
            TextView genderText,
            RadioGroup genderGroup,
            Button saveButton) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.remarkEditText = remarkEditText;
        this.nameEditText = nameEditText;
        this.genderGroup = genderGroup;
        this.genderText = genderText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
