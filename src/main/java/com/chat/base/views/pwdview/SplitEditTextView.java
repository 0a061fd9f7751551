package com.chat.base.views.pwdview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/** Password input drawn as separate boxes with a blinking cursor. */
public class SplitEditTextView extends EditText {
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cursor blink period in ms. */
    public int cursorFlashTime = 500;

    public SplitEditTextView(Context context) { super(context); }
    public SplitEditTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
