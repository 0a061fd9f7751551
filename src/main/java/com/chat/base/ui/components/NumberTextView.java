package com.chat.base.ui.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/** Text view that rolls digits when its number changes; oldLetters hold the outgoing digits. */
public class NumberTextView extends TextView {
    public ObjectAnimator animator;
    public final ArrayList<Object> oldLetters = new ArrayList<>();

    public NumberTextView(Context context) { super(context); }
    public NumberTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
