/*
 * Holds three check boxes, three edit fields paired with them by name, and a save button, all
 * under one LinearLayout root. The fields are final and set only in the constructor.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import c2.a_2;

public final class CheckBoxFormBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final MaterialButton saveButton;
    public final CheckBox firstCheckBox;
    public final AppCompatEditText firstEditText;
    public final CheckBox secondCheckBox;
    public final AppCompatEditText secondEditText;
    public final CheckBox thirdCheckBox;
    public final AppCompatEditText thirdEditText;

    /**
     * The arguments take all three CheckBoxes first and then all three edit fields, while the
     * field list interleaves them. Each group must keep first, second, third order, or a box ends
     * up paired with the wrong edit field.
     */
    public CheckBoxFormBinding(
            LinearLayout rootLayout,
            CheckBox firstCheckBox,
            CheckBox secondCheckBox,
            CheckBox thirdCheckBox,
            AppCompatEditText firstEditText,
            AppCompatEditText secondEditText,
            AppCompatEditText thirdEditText,
            MaterialButton saveButton) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.firstCheckBox = firstCheckBox;
        this.firstEditText = firstEditText;
        this.secondCheckBox = secondCheckBox;
        this.secondEditText = secondEditText;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdEditText = thirdEditText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
