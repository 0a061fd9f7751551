// Stand-in for androidx.core (not served here): WindowInsetsControllerCompat implementation base.
package androidx.core.view;

/** Controls system-bar appearance: f(light) status-bar icons, e(light) navigation-bar icons. */
public abstract class n1_2 {
    public abstract void f(boolean lightStatusBar);

    public abstract void e(boolean lightNavigationBar);
}
