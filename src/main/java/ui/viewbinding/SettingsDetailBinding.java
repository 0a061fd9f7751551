/*
 * Carries the views of a detailed settings screen below a root LinearLayout. These are eleven
 * LinearLayout rows, seven text views, six SwitchViews, two plain View dividers, an avatar, a
 * RecyclerView and a SmartRefreshLayout. The constructor only copies its thirty arguments into
 * public final fields, and getRoot returns the root. Callers read and update each row, text and
 * switch through those fields.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.components.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

public final class SettingsDetailBinding implements a_2 {
    public final LinearLayout rootLayout;
    /**
     * Both dividers are typed only as View, so any view subclass is accepted in those two
     * constructor slots.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final AvatarView avatarView;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final TextView fifthText;
    public final LinearLayout sixthLayout;
    public final LinearLayout seventhLayout;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayout eighthLayout;
    public final TextView eighthText;
    public final LinearLayout ninthLayout;
    public final LinearLayout tenthLayout;
    public final TextView ninthText;
    public final SwitchView sixthSwitch;
    public final LinearLayout eleventhLayout;
    public final SwitchView fifthSwitch;
    public final SwitchView fourthSwitch;
    public final SwitchView thirdSwitch;
    public final SwitchView firstSwitch;
    public final SwitchView secondSwitch;
    public final RecyclerView recyclerView;
    public final TextView secondText;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The argument order is not the field order, and the ordinal names skip: there is no thirdText
     * or fourthText. The switches arrive first through sixth at positions three, nineteen, twenty,
     * twenty-five, twenty-seven and twenty-eight. Twelve arguments are LinearLayouts, seven are
     * TextViews and six are SwitchViews, so a swap within a type compiles. Callers must follow
     * this exact sequence.
     */
    public SettingsDetailBinding(
            LinearLayout rootLayout,
            AvatarView avatarView,
            SwitchView firstSwitch,
            LinearLayout firstLayout,
            TextView firstText,
            TextView secondText,
            LinearLayout secondLayout,
            View firstDivider,
            View secondDivider,
            LinearLayout thirdLayout,
            LinearLayout fourthLayout,
            LinearLayout fifthLayout,
            TextView fifthText,
            LinearLayout sixthLayout,
            LinearLayout seventhLayout,
            TextView sixthText,
            TextView seventhText,
            LinearLayout eighthLayout,
            SwitchView secondSwitch,
            SwitchView thirdSwitch,
            TextView eighthText,
            LinearLayout ninthLayout,
            SmartRefreshLayout refreshLayout,
            LinearLayout tenthLayout,
            SwitchView fourthSwitch,
            TextView ninthText,
            SwitchView fifthSwitch,
            SwitchView sixthSwitch,
            LinearLayout eleventhLayout,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.avatarView = avatarView;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.fifthText = fifthText;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthLayout = eighthLayout;
        this.eighthText = eighthText;
        this.ninthLayout = ninthLayout;
        this.tenthLayout = tenthLayout;
        this.ninthText = ninthText;
        this.sixthSwitch = sixthSwitch;
        this.eleventhLayout = eleventhLayout;
        this.fifthSwitch = fifthSwitch;
        this.fourthSwitch = fourthSwitch;
        this.thirdSwitch = thirdSwitch;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
