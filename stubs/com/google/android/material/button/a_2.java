// Stand-in for Material Components (not served here): listener of button state changes.
package com.google.android.material.button;

/** Listener of a Material button's state changes. */
public interface a_2 {
}
