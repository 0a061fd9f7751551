// Stand-in for Material Components (not served here): listener of navigation item reselection.
package com.google.android.material.navigation;

/** Listener notified when the selected navigation item is selected again. */
public interface h_2 {
}
