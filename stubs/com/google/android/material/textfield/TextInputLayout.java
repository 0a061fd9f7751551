// Stand-in for Material Components (not served here): a text field container with an end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/** Text input container; e holds the end icon views. */
public class TextInputLayout extends android.widget.LinearLayout {
    public final EndLayout e;
    /** The frame holding the edit text. */
    public final android.widget.FrameLayout f;

    public TextInputLayout(Context context) { this(context, null); }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new EndLayout(new ImageButton(context));
        f = new android.widget.FrameLayout(context);
        addView(f);
    }

    /** End part of the field: r is the trailing icon. */
    public static class EndLayout {
        public final View r;

        public EndLayout(View r) { this.r = r; }
    }
}
