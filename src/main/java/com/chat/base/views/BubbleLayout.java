package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bubble around a message's content. */
public class BubbleLayout extends LinearLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bubble's shape (0 alone, 1 first, 2 middle, 3 last of a run), side and row type it was styled for. */
    public int bubbleType;
    public com.chat.base.msgitem.WKChatIteMsgFromType fromType;

    /** Styles the bubble: sent bubbles use the sent colour, received ones the received colour. */
    public void applyStyle(int bubbleType, com.chat.base.msgitem.WKChatIteMsgFromType fromType, int viewType) {
        this.bubbleType = bubbleType;
        this.fromType = fromType;
        setBackgroundResource(fromType == com.chat.base.msgitem.WKChatIteMsgFromType.SEND
                ? com.chat.base.R.drawable.send_chat_text_bg : com.chat.base.R.drawable.received_chat_text_bg);
    }

    /** Horizontal padding the content cannot use. */
    public int getTotalHorizontalSpace() {
        return getPaddingLeft() + getPaddingRight();
    }
}
