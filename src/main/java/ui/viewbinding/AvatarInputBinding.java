/*
 * Groups an avatar, two text views, an edit field and a save button under one LinearLayout root.
 * They are kept in final fields that the constructor sets once and callers read directly.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.chat.base.ui.components.AvatarView;
import com.google.android.material.button.MaterialButton;

import c2.a_2;

public final class AvatarInputBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final AvatarView avatarView;
    public final AppCompatEditText inputEditText;
    public final TextView subtitleText;
    public final MaterialButton saveButton;
    public final TextView nameText;

    /**
     * subtitleText comes before nameText in the arguments, the reverse of the field order. Both
     * are TextViews, so a swapped call still compiles.
     */
    public AvatarInputBinding(
            LinearLayout rootLayout,
            AvatarView avatarView,
            TextView subtitleText,
            TextView nameText,
            AppCompatEditText inputEditText,
            MaterialButton saveButton) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.inputEditText = inputEditText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
