/*
 * Styles a stretch of text with a fixed colour and underline choice, and hands taps to a listener;
 * the platform calls updateDrawState when drawing and onClick on a tap.
 */
package app.ui2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.work.ClickableContent;

/** A clickable piece of text in the given colour, optionally underlined; a tap goes to the listener. */
public class NormalClickableSpan extends ClickableSpan {
    public final boolean underline;
    public final int color;
    public final ClickableContent content;
    public final View.OnClickListener listener;

    public NormalClickableSpan(boolean underline, int color, ClickableContent content, View.OnClickListener listener) {
        this.underline = underline;
        this.color = color;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Super is not called, so the text's default link colour and forced underline never apply;
        // only these two fields decide the look.
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
