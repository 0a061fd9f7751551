/*
 * `FrameLayout` that reads a corner radius from the `rfl_corners` attribute, defaulting to 0. It
 * clips its content to the outline given by a `CornerOutlineProvider` built with this view and 3.
 */
package com.norravo.call.view;

import app.sticker.CornerOutlineProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.norravo.call.R;

public class RoundCornerFrameLayout extends FrameLayout {
    public final float cornerRadius;

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayoutStyle);
        cornerRadius = typedArray.getDimension(R.styleable.RoundCornerFrameLayoutStyle_rfl_corners, 0F);
        // The `TypedArray` is recycled right after the single read, and the value is kept in a
        // final field.
        typedArray.recycle();

        // Without clip-to-outline, the outline provider's shape would only affect shadows, not the
        // drawn children.
        setClipToOutline(true);
        setOutlineProvider(new CornerOutlineProvider(this, 3));
    }



}
