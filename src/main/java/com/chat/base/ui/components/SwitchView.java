package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** On/off switch used in setting rows. */
public class SwitchView extends Switch {
    public SwitchView(Context context) { super(context); }
    public SwitchView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The running check and icon animations, released when they end (app.ui2.SwitchAnimatorListener). */
    public android.animation.ObjectAnimator checkAnimator;
    public android.animation.ObjectAnimator iconAnimator;

    /** True once the user has touched the switch, so checked changes come from the user. */
    private boolean focus;

    public boolean isFocus() { return focus; }

    public void setFocus(boolean focus) { this.focus = focus; }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        focus = true;
        return super.onTouchEvent(event);
    }

    public boolean getChecked() { return isChecked(); }

    /** Sets the checked state; animated is whether the thumb slides (the platform switch always slides). */
    public void setChecked(boolean checked, boolean animated) { setChecked(checked); }
}
