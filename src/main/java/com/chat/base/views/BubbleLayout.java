package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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

    /**
     * A vertical bubble (a text, sticker or provider's content under its sender's name) keeps its
     * send-fail mark (its last child, ChatAdapterBase.withSendFailMark) beside its content, at the
     * end of its last line: the content measures in the width that the mark leaves.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View mark = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        if (getOrientation() != VERTICAL || mark == null || mark.getId() != com.chat.base.R.id.sendFailIv || mark.getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(mark, widthMeasureSpec, heightMeasureSpec);
        LayoutParams params = (LayoutParams) mark.getLayoutParams();
        params.gravity = Gravity.END;
        params.topMargin = -mark.getMeasuredHeight();
        int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - mark.getMeasuredWidth());
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth() + mark.getMeasuredWidth(), getMeasuredHeight());
    }
}
