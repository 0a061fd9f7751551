/*
 * Holds a root LinearLayout with a title, five SwitchViews, a content layout, a RecyclerView and a
 * SmartRefreshLayout. The constructor sets each public final field once, and getRoot returns the
 * root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

public final class SwitchListBinding implements a_2 {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final SwitchView firstSwitch;
    public final SwitchView secondSwitch;
    public final SwitchView thirdSwitch;
    public final SwitchView fourthSwitch;
    public final SwitchView fifthSwitch;
    public final LinearLayout rootLayout;

    /**
     * titleText sits between secondSwitch and thirdSwitch in the arguments. contentLayout, a
     * LinearLayout like the root, comes ninth, so passing the two LinearLayouts swapped compiles
     * but makes getRoot return the content layout. The five switches must keep first-to-fifth
     * order, since they share one type.
     */
    public SwitchListBinding(
            LinearLayout rootLayout,
            SwitchView firstSwitch,
            SwitchView secondSwitch,
            TextView titleText,
            SwitchView thirdSwitch,
            SwitchView fourthSwitch,
            SwitchView fifthSwitch,
            RecyclerView recyclerView,
            LinearLayout contentLayout,
            SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
