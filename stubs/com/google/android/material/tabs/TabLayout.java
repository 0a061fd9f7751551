// Stand-in for Material Components (not served here): a row of tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

/** Tab strip laid out horizontally: each tab is a text view, tapping one selects it and tells the listeners. */
public class TabLayout extends android.widget.LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) { super(context); setOrientation(HORIZONTAL); }

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

    /** Makes a tab (not yet added). */
    public Tab newTab() { return new Tab(this); }

    /** Adds a tab at the end; the first tab added becomes selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) tab.select();
    }

    public void removeAllTabs() { tabs.clear(); removeAllViews(); selected = null; }

    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public int getTabCount() { return tabs.size(); }

    public int getSelectedTabPosition() { return selected == null ? -1 : selected.position; }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) { listeners.remove(listener); }

    void selectTab(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        if (old != null) for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    /** One tab: its text view and position. */
    public static class Tab {
        public final TabLayout parent;
        public final TextView view;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) { view.setText(text); return this; }

        public CharSequence getText() { return view.getText(); }

        public int getPosition() { return position; }

        public boolean isSelected() { return parent.selected == this; }

        public void select() { if (position >= 0) parent.selectTab(this); }
    }

    /** Told when tabs get selected, unselected or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
