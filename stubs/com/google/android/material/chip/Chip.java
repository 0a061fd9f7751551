// Stand-in for Material Components (not served here): a checkable chip.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/** A checkable chip: p is its group's delegate, g the listener its owner set. */
public class Chip extends CheckBox {
    public com.google.android.material.internal.g_2 p;
    public CompoundButton.OnCheckedChangeListener g;

    public Chip(Context context) { super(context); }

    public Chip(Context context, AttributeSet attrs) { super(context, attrs); }
}
