package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Emoji panel under an input; keyboardShown tracks whether the soft keyboard is up. */
public class EmojiPanelView extends FrameLayout {
    public boolean keyboardShown;

    public EmojiPanelView(Context context) { super(context); }
    public EmojiPanelView(Context context, AttributeSet attrs) { super(context, attrs); }
}
