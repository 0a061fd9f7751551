/*
 * Holds the main screen's root layout and logo image, both fixed at construction and exposed as
 * final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_main: the root and the logo. */
public final class MainBinding implements c2.a_2 {
    public final ConstraintLayout root;
    public final AppCompatImageView ivLogo;

    public MainBinding(ConstraintLayout root, AppCompatImageView ivLogo) {
        this.root = root;
        this.ivLogo = ivLogo;
    }

    /**
     * Returns the ConstraintLayout root itself, the top of the bound view tree.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
