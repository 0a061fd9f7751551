package com.chat.base.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** The container of a chat message's popup menu; its bottomView fades with the scrim (app.ui2.ScrimListener). */
public class ChatScrimPopupContainerLayout extends LinearLayout {
    public View bottomView;

    public ChatScrimPopupContainerLayout(Context context) {
        super(context);
    }
}
