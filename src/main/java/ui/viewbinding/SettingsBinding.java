/*
 * Holds a settings block of five LinearLayout rows, two SwitchViews and a description text under a
 * root LinearLayout. The constructor assigns each view once, and getRoot returns the root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.ui.components.SwitchView;

import c2.a_2;

public final class SettingsBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final LinearLayout firstLayout;
    public final SwitchView firstSwitch;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final SwitchView secondSwitch;
    public final LinearLayout fifthLayout;
    public final TextView descriptionText;

    /**
     * Both SwitchViews come right after firstLayout and before secondLayout, unlike the field
     * list. The six LinearLayout arguments share one type, so their order alone decides which row
     * each field holds.
     */
    public SettingsBinding(
            LinearLayout rootLayout,
            LinearLayout firstLayout,
            SwitchView firstSwitch,
            SwitchView secondSwitch,
            LinearLayout secondLayout,
            LinearLayout thirdLayout,
            LinearLayout fourthLayout,
            LinearLayout fifthLayout,
            TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstSwitch = firstSwitch;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.secondSwitch = secondSwitch;
        this.fifthLayout = fifthLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
