/*
 * Groups five text views under a root LinearLayout. The constructor sets them once, in the same
 * order as the fields.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c2.a_2;

public final class TextGroupBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * All five texts are TextViews, so at a call site only position separates firstText from
     * fifthText.
     */
    public TextGroupBinding(
            LinearLayout rootLayout,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
