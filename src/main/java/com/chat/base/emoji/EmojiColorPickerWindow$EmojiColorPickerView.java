/*
 * Custom View that paints a tinted background panel with a small arrow at its bottom edge. The
 * constructor loads both images from mipmap resources and tints them with the screen_bg color
 * through setColorGravity. onDraw sizes the panel to the measured width and the height minus 2dp,
 * then draws the arrow along the bottom edge, centered on arrowX. setArrowX moves the arrow and
 * requests a redraw.
 */
package com.chat.base.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.chat.base.R;

import app.res.ColorUtils;

import app.style.ButtonStyler;

import app.res.ResourceCache;
import app.res.ResourceUtils;

import app.ui2.UiDefaults;

import app.menu.DisplayUtils;
import app.menu.SelectionUpdateListener;

public class EmojiColorPickerWindow$EmojiColorPickerView extends View {
    Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Drawable backDrawable;
    public final Drawable arrowDrawable;
    public final Drawable[] drawables = new Drawable[11];
    /**
     * Horizontal center of the arrow in pixels, measured from the view's left edge.
     */
    public int arrowX;
    private RectF rect = new RectF();
    int size = DisplayUtils.dp2px(32.0F);

    public String getEmoji() {
        return null;
    }

    @SuppressLint("NewApi")
    public EmojiColorPickerWindow$EmojiColorPickerView(Context context) {
        super(context);

        UiDefaults resourcesProvider = UiDefaults.DEFAULT;
        UiDefaults resourcesProvider1 = UiDefaults.DEFAULT;
        UiDefaults resourcesProvider2 = UiDefaults.DEFAULT;
        ThreadLocal<?> threadCache = ResourceCache.threadCache;
        backDrawable = ResourceUtils.getDrawable(getResources(), R.mipmap.stickers_back_all, null);
        arrowDrawable = ResourceUtils.getDrawable(getResources(), R.mipmap.stickers_back_arrow, null);
        int backColor = ColorUtils.getColor(getContext(), R.color.screen_bg);
        Paint stylerPaint = ButtonStyler.paint;
        setColorGravity(backDrawable, backColor);

        int arrowColor = ColorUtils.getColor(getContext(), R.color.screen_bg);
        setColorGravity(arrowDrawable, arrowColor);
    }


    /**
     * A ShapeDrawable gets the color set on its paint; any other drawable gets a MULTIPLY filter,
     * which scales each pixel's channels by the color. A null drawable is ignored.
     */
    void setColorGravity(Drawable drawable, int color) {
        if (drawable != null) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(color);
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        }
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int marginBolt = DisplayUtils.dp2px(2.0F);
        // The panel stops 2dp above the bottom, while the arrow reaches 6.34dp up from the bottom,
        // so the two overlap.
        backDrawable.setBounds(0, 0, width, height - marginBolt);
        backDrawable.draw(canvas);

        // The arrow box runs from 9dp left to 9dp right of arrowX, and from 6.34dp above the
        // bottom edge down to it.
        int left = arrowX - DisplayUtils.dp2px(9.0F);
        int top = getMeasuredHeight() - DisplayUtils.dp2px(6.34f);
        int right = arrowX + DisplayUtils.dp2px(9.0F);
        int bottom = getMeasuredHeight();
        arrowDrawable.setBounds(left, top, right, bottom);
        arrowDrawable.draw(canvas);


    }

    public void setArrowX(int x) {
        // invalidate schedules onDraw, which reads arrowX to place the arrow.
        arrowX = x;
        invalidate();
    }

    public void setOnSelectionUpdateListener(SelectionUpdateListener selectionUpdateListener) {

    }
}
