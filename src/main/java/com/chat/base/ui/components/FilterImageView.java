package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view used for media covers in the picker. */
public class FilterImageView extends ImageView {
    public FilterImageView(Context context) { super(context); }
    public FilterImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
