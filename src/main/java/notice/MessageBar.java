/*
 * Builds a white-on-dark TextView for the text and adds it to the parent, at the bottom when the
 * parent is a FrameLayout. It is removed after two seconds or on an earlier dismiss call. Call
 * make, then optionally setCallback, then show.
 */
package notice;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Short message bar shown at the bottom of a screen for a few seconds. */
public class MessageBar {
    private static final long DURATION_MS = 2000L;
    private final ViewGroup parent;
    private final TextView view;
    private Object callback;

    private MessageBar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xDD323232);
        // The padding is 16 dp converted to pixels, e.g. 32 px on a screen with density 2.0.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    public static MessageBar make(ViewGroup parent, CharSequence text) {
        return new MessageBar(parent, text);
    }

    /** Stores a callback; a Runnable callback runs when the bar is dismissed. */
    public MessageBar setCallback(Object callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        ViewGroup.LayoutParams lp;
        if (parent instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        parent.addView(view, lp);
        // If dismiss was already called by hand, this timed dismiss still fires, but it finds the
        // view detached and does nothing.
        view.postDelayed(this::dismiss, DURATION_MS);
    }

    public void dismiss() {
        // This parent check makes repeated dismiss calls harmless, so the Runnable callback runs
        // at most once per show.
        if (view.getParent() != null) {
            parent.removeView(view);
            if (callback instanceof Runnable) ((Runnable) callback).run();
        }
    }
}
