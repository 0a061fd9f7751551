/*
 * Adds no drawing or state to View; it shows only what View itself draws, such as a background set
 * on it.
 */
package com.chat.base.views.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Translucent overlay drawn over media covers. */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) { super(context); }
    public ShapeBlurView(Context context, AttributeSet attrs) { super(context, attrs); }
}
