package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Two stacked text views; fadeView fades out the old text over textView. */
public class FadingTextViewLayout extends FrameLayout {
    public final TextView textView;
    public final TextView fadeView;
    /** Helper view showing the incoming text while it fades in (null when not used). */
    public TextView nextView;
    /** Text that moves into textView once the fade ends. */
    public CharSequence nextText;

    public FadingTextViewLayout(Context context) { this(context, null); }

    public FadingTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        fadeView = new TextView(context);
        fadeView.setVisibility(GONE);
        addView(textView);
        addView(fadeView);
    }

}
