package com.chat.base.views.sidebar;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the chat screens' layouts (bound by ui.viewbinding). */
public class QuickSideBarTipsView extends android.view.View {
    public QuickSideBarTipsView(Context context) {
        super(context);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
