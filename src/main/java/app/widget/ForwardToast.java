/*
 * Shows a self-made bottom bar: make builds a styled TextView, show attaches it to the bottom of
 * the parent and schedules its removal, and dismiss detaches it. A tap runs the optional action,
 * then dismisses.
 */
package app.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Short bar shown at the bottom of a screen with a message; tapping runs its action. */
public class ForwardToast {
    private final ViewGroup parent;
    private final TextView view;

    private ForwardToast(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC333333);
        // 12 dp of padding converted to pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    public static ForwardToast make(ViewGroup parent, CharSequence text) { return new ForwardToast(parent, text); }

    /** action is used when it is a View.OnClickListener; the bar hides after a tap. */
    public ForwardToast setAction(Object action) {
        view.setOnClickListener(v -> {
            if (action instanceof View.OnClickListener) ((View.OnClickListener) action).onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        // A bar that is already attached is not added twice, so repeated show calls do nothing
        // until it is dismissed.
        if (view.getParent() != null) return;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, lp);
        view.postDelayed(this::dismiss, 2750);
    }

    public void dismiss() {
        // Only a view attached to this parent is removed, so calling dismiss before show or a
        // second time does nothing.
        if (view.getParent() == parent) parent.removeView(view);
    }
}
