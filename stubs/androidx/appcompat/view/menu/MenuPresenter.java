// Stand-in for androidx.appcompat library (not served here): presents a MenuBuilder.
package androidx.appcompat.view.menu;

/** Presents a menu. */
public interface MenuPresenter {
    /** Told when a presented menu closes or opens a sub menu. */
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
