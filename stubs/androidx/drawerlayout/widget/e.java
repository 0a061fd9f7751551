// Stand-in for androidx.drawerlayout (not served here): DrawerLayout.LayoutParams.
package androidx.drawerlayout.widget;

import android.widget.FrameLayout;

/** Drawer child params; c marks a drawer being peeked. */
public class e extends FrameLayout.LayoutParams {
    public boolean c;

    public e(int width, int height) { super(width, height); }
}
