// Stand-in for Material Components (not served here): d_2, the password toggle end icon.
package com.google.android.material.textfield;

/** t(checked) shows whether the password is visible. */
public class d_2 {
    public boolean checked;

    public void t(boolean checked) { this.checked = checked; }
}
