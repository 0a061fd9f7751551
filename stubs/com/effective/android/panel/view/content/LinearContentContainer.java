// Stand-in for panel switch (not served here): LinearContentContainer layout container.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Panel switch content area (input and content views); inputActionImpl drives the input view. */
public class LinearContentContainer extends LinearLayout {
    public Object inputActionImpl;

    public LinearContentContainer(Context context) {
        super(context);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getInputActionImpl() { return inputActionImpl; }
}
