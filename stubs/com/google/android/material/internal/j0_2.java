// Stand-in for com.google library (not served here): j0_2.
package com.google.android.material.internal;

import android.view.View;
import androidx.core.view.r2_2;

/**
 * Insets listener: d(view, insets, initialPadding) applies window insets on top of the padding the
 * view had before. Callers keep that padding in different holder types, hence the overloads.
 */
public interface j0_2 {
    default r2_2 d(View view, r2_2 insets, padding.ViewPadding initialPadding) { return insets; }

    default r2_2 d(View view, r2_2 insets, media.RetryPolicy initialPadding) { return insets; }

    default r2_2 d(View view, r2_2 insets, app.media.c0_2 initialPadding) { return insets; }
}
