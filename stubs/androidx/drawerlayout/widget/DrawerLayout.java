// Stand-in for androidx.drawerlayout (not served here): container with side drawers that slide in.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Container whose children with a side gravity are drawers that open over the content. */
public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    /** Whether children were sent a cancel event for the current peek. */
    public boolean E;
    private int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private static int gravityOf(View v) {
        return v.getLayoutParams() instanceof FrameLayout.LayoutParams ? Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) v.getLayoutParams()).gravity, v.getLayoutDirection()) : 0;
    }

    /** Whether the child is a drawer (has a left or right gravity). */
    public static boolean k(View child) { return (gravityOf(child) & (Gravity.LEFT | Gravity.RIGHT)) != 0; }

    /** Lock mode of a drawer. */
    public int g(View drawer) { return lockMode; }

    public void setDrawerLockMode(int mode) { lockMode = mode; }

    /** The drawer at the given side, or null. */
    public View d(int gravity) {
        for (int i = 0; i < getChildCount(); i++) if ((gravityOf(getChildAt(i)) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) return getChildAt(i);
        return null;
    }

    /** Closes a drawer by sliding it off screen. */
    public void b(View drawer, boolean animate) {
        float to = (gravityOf(drawer) & Gravity.LEFT) == Gravity.LEFT ? -drawer.getWidth() : drawer.getWidth();
        if (animate) drawer.animate().translationX(to).start(); else drawer.setTranslationX(to);
    }

    /** Opens a drawer. */
    public void openDrawer(View drawer) { drawer.animate().translationX(0).start(); }
}
