// Stand-in for panel switch (not served here): RelativeContentContainer layout container.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Panel switch content area laid out as a RelativeLayout. */
public class RelativeContentContainer extends RelativeLayout {
    public RelativeContentContainer(Context context) {
        super(context);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
