// Stand-in for SmartRefreshLayout (not served here): base of refresh headers and footers.
package com.scwang.smart.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** Header/footer base view. */
public class SimpleComponent extends RelativeLayout {
    /** Spinner style (ue.b_2). */
    public ue.b_2 spinnerStyle;

    public SimpleComponent(Context context) {
        super(context);
    }

    public SimpleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ue.b_2 getSpinnerStyle() {
        return spinnerStyle;
    }

    public View getView() {
        return this;
    }

    /** Whether horizontal drag is supported. */
    public boolean e() {
        return false;
    }

    /** Horizontal drag. */
    public void g(int offsetX, float percentX, int width) {
    }

    /** Moving: dragging flag, percent, offset, height, max drag height. */
    public void i(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
    }
}
