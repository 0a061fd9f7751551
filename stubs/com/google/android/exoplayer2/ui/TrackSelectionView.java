// Stand-in for ExoPlayer UI (not served here): TrackSelectionView, the rows for choosing tracks.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui3.ConfigResult;
import ea.c1_2;

/** Track rows: e the "disabled" row, f the "default" row, x disabled, s multiple selection, u several groups, r the overrides by group, p the groups; a() redraws the checks. */
public class TrackSelectionView extends LinearLayout {
    public View e, f;
    public boolean x, s, u;
    public final Map<c1_2, ConfigResult> r = new HashMap<>();
    public final List<Object> p = new ArrayList<>();

    public TrackSelectionView(Context context) { super(context); }

    /** Updates the row checks from x and r; the stand-in draws no track rows. */
    public void a() {
        if (e instanceof android.widget.Checkable) ((android.widget.Checkable) e).setChecked(x);
        if (f instanceof android.widget.Checkable) ((android.widget.Checkable) f).setChecked(!x && r.isEmpty());
    }
}
