package com.chat.velmetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The six-digit pay password field of the pay popup: typed from its keypad, shown as dots. */
public class PayEditText extends TextView {
    public static final int LENGTH = 6;

    /** Told once the sixth digit is typed. */
    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    private final StringBuilder digits = new StringBuilder();
    private OnInputFinishedListener listener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    /** A keypad key: a digit is typed (up to six), "<<" deletes the last, anything else is ignored. */
    public void press(String key) {
        if ("<<".equals(key)) {
            if (digits.length() > 0) digits.setLength(digits.length() - 1);
        } else if (key != null && key.matches("\\d") && digits.length() < LENGTH) {
            digits.append(key);
        } else {
            return;
        }
        setText("\u25cf".repeat(digits.length()));
        if (digits.length() == LENGTH && listener != null) listener.onInputFinished(digits.toString());
    }
}
