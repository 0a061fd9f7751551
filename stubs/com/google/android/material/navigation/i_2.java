// Stand-in for Material Components (not served here): listener of navigation item selection.
package com.google.android.material.navigation;

/** Listener notified when a navigation item is selected. */
public interface i_2 {
}
