/*
 * Draws a fixed grey three-quarter ring; nothing changes it over time, so every onDraw paints the
 * same arc at the view's current size.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A progress arc, shown while a chat's messages load. */
public class RadialProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RadialProgressView(Context context) {
        this(context, null);
    }

    public RadialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 3dp converted to pixels; for example, density 3 gives 9 px.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the full stroke width; a 100 px view with a 9 px stroke gets an oval spanning
        // 9..91.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at 3 o'clock (0 degrees) and sweeps 270 degrees clockwise, without lines to the
        // centre.
        canvas.drawArc(oval, 0, 270, false, paint);
    }
}
