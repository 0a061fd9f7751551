// Stand-in for androidx.window library (not served here): WindowLayoutComponent.
package androidx.window.extensions.layout;

/** WindowLayoutComponent (library internal; only referenced by type here). */
public class WindowLayoutComponent {
}
