// Stand-in for panel switch (not served here): LinearContentContainer layout container.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Panel switch LinearContentContainer. */
public class LinearContentContainer extends LinearLayout {
    public LinearContentContainer(Context context) {
        super(context);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final app.panel.content.InputActionImpl inputActionImpl = new app.panel.content.InputActionImpl(this);

    /** The input actions of this container. */
    public Object getInputActionImpl() {
        return inputActionImpl;
    }
}
