package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Text input used for message captions (may hold @mentions). */
public class ContactEditText extends EditText {
    public ContactEditText(Context context) { super(context); }
    public ContactEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
