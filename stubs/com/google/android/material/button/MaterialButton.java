// Stand-in for Material Components (not served here): a Material styled button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/** Material button; a plain Button here. */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) { super(context); }

    public MaterialButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
