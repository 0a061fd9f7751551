/*
 * Wraps a MenuAction so that a view click, or a direct onClick() call, runs that action; with a
 * null action both calls do nothing.
 */
package app.subtitle;

import android.view.View;

/** Adapts a MenuAction to a view click listener. */
public class ClickListenerWrapper implements View.OnClickListener, MenuAction {
    public final MenuAction action;

    public ClickListenerWrapper(MenuAction action) { this.action = action; }

    @Override
    public void onClick(View v) { onClick(); }

    @Override
    public void onClick() {
        if (action != null) action.onClick();
    }
}
