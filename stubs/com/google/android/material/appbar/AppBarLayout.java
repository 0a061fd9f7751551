// Stand-in for Material Components (not served here): vertical bar that reacts to scrolling and window insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.core.view.WindowInsetsCompat;

/** App bar: r holds the last window insets, I the status bar foreground. */
public class AppBarLayout extends android.widget.LinearLayout {
    public WindowInsetsCompat r;
    public Drawable I;

    public AppBarLayout(Context context) { super(context); setOrientation(VERTICAL); }

    public AppBarLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    /** Top inset taken from the last window insets (status bar height), 0 when none. */
    public int getTopInset() { return r == null ? 0 : r.getInsets(WindowInsetsCompat.Type.statusBars()).top; }
}
