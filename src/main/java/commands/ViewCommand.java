/*
 * Moves a ViewPager2, held in the owner's quaternary field, one page forward with smooth
 * scrolling, and reports the action as handled.
 */
package commands;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.util.AppHelper;

/** Accessibility "page forward" command of a ViewPager2 (kind 17). */
public final class ViewCommand {
    public final AppHelper owner;
    public final int kind;

    public ViewCommand(AppHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Reads neither view, arguments nor kind, and always returns true.
     */
    public boolean perform(View view, Object arguments) {
        ViewPager2 pager = (ViewPager2) owner.quaternary;
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        return true;
    }
}
