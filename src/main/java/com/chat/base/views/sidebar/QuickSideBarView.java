package com.chat.base.views.sidebar;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the chat screens' layouts (bound by ui.viewbinding). */
public class QuickSideBarView extends android.view.View {
    public QuickSideBarView(Context context) {
        super(context);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
