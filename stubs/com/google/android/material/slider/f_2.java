// Stand-in for Material Components (not served here): slider that shows value labels.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;
import java.util.List;

/** Slider base view: x holds the value label drawables shown in the overlay. */
public class f_2 extends android.view.View {
    public final List<Object> x = new ArrayList<>();

    public f_2(Context context) { super(context); }

    public f_2(Context context, AttributeSet attrs) { super(context, attrs); }
}
