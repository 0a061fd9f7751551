/*
 * Creates one UIKitApplication eagerly when the class loads and exposes it.
 */
package uikit;

/** Holds the single UIKitApplication. */
public final class UIKitApplicationHolder {
    public static final UIKitApplication instance = new UIKitApplication();

    private UIKitApplicationHolder() {
    }
}
