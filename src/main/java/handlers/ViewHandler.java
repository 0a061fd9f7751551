/*
 * Accessibility action that moves the ViewPager2 held in the owner's quaternary field back one
 * page with a smooth scroll, and always reports the action as handled.
 */
package handlers;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.util.AppHelper;

/** Accessibility "page backward" command of a ViewPager2 (kind 18). */
public final class ViewHandler {
    public final AppHelper owner;
    public final int kind;

    public ViewHandler(AppHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public boolean perform(View view, Object arguments) {
        ViewPager2 pager = (ViewPager2) owner.quaternary;
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        return true;
    }
}
