// Stand-in for ExoPlayer UI (not served here): player control view with a settings popup.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Player controls: holds the player and shows settings lists (speed, tracks) in a popup. */
public class StyledPlayerControlView extends FrameLayout {
    /** The controlled player, or null. */
    public Object u0_3;
    /** Main settings list: speed and audio track rows. */
    public final SettingsAdapter p = new SettingsAdapter(new String[]{"Speed", "Audio"});
    /** Playback speed list. */
    public RecyclerView.Adapter<?> r;
    /** Audio track list. */
    public RecyclerView.Adapter<?> u;
    /** Settings button the popup is anchored to. */
    public View M;
    /** List shown inside the settings popup. */
    public final RecyclerView settingsView;
    /** Settings popup. */
    public final PopupWindow w;
    /** The settings popup's inset from the control's edge, in pixels. */
    public int x;
    /** The playback speeds offered. */
    public static final float[] K0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    /** Fits the settings popup to its list: measures the list and sizes the popup to it. */
    public void q() {
        settingsView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        w.setWidth(settingsView.getMeasuredWidth());
        w.setHeight(settingsView.getMeasuredHeight());
    }

    public StyledPlayerControlView(Context c) { this(c, null); }

    public StyledPlayerControlView(Context c, AttributeSet a) {
        super(c, a);
        settingsView = new RecyclerView(c);
        settingsView.setLayoutManager(new LinearLayoutManager(c));
        w = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows adapter's list in the settings popup below anchor. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        w.showAsDropDown(anchor);
    }

    /** Settings button click: opens the main settings list. */
    public static void a(StyledPlayerControlView view) {
        if (view.M != null) view.e(view.p, view.M);
    }

    /** Rows with a main text and a sub text (current value). */
    public static class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
        public final String[] a;
        public final String[] b;

        public SettingsAdapter(String[] mainTexts) {
            a = mainTexts;
            b = new String[mainTexts.length];
        }

        @Override
        public int getItemCount() { return a.length; }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) { return new Holder(new TextView(parent.getContext())); }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String sub = b[position];
            ((TextView) holder.itemView).setText(sub == null ? a[position] : a[position] + "\n" + sub);
        }

        /** One settings row. */
        public static class Holder extends RecyclerView.ViewHolder {
            public Holder(View itemView) { super(itemView); }
        }
    }
}
