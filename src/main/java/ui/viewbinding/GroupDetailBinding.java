/*
 * Collects the views of a group detail screen below a root LinearLayout: ten text views, twelve
 * LinearLayout rows, two buttons, an avatar and a SmartRefreshLayout. The constructor stores each
 * argument in a public final field and does nothing else. getRoot gives back the root, and callers
 * reach rows, texts and buttons directly through the numbered fields.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.ui.components.AvatarView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

public final class GroupDetailBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final TextView tenthText;
    public final LinearLayout ninthLayout;
    public final TextView fourthText;
    public final LinearLayout fifthLayout;
    public final TextView ninthText;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final TextView fifthText;
    public final MaterialButton actionButton;
    public final TextView secondText;
    public final LinearLayout sixthLayout;
    public final LinearLayout tenthLayout;
    public final LinearLayout eighthLayout;
    public final TextView eighthText;
    public final LinearLayout secondLayout;
    public final LinearLayout seventhLayout;
    public final TextView seventhText;
    public final LinearLayout fourthLayout;
    public final LinearLayout eleventhLayout;
    public final LinearLayout twelfthLayout;
    public final TextView sixthText;
    public final AvatarView avatarView;
    public final MaterialButton secondActionButton;
    public final SmartRefreshLayout refreshLayout;
    public final TextView thirdText;
    public final LinearLayout thirdLayout;

    /**
     * The ordinal names do not follow argument order. The list runs rootLayout, firstText,
     * secondText, actionButton, avatarView, firstLayout, thirdText, and so on; secondActionButton
     * is twenty-fifth and tenthText comes last. With 13 LinearLayouts and 10 TextViews among the
     * 27 arguments, a misplaced argument compiles and binds the wrong view. New callers must
     * therefore be checked against this parameter list, not the field list.
     */
    public GroupDetailBinding(
            LinearLayout rootLayout,
            TextView firstText,
            TextView secondText,
            MaterialButton actionButton,
            AvatarView avatarView,
            LinearLayout firstLayout,
            TextView thirdText,
            TextView fourthText,
            LinearLayout secondLayout,
            LinearLayout thirdLayout,
            LinearLayout fourthLayout,
            LinearLayout fifthLayout,
            LinearLayout sixthLayout,
            TextView fifthText,
            LinearLayout seventhLayout,
            TextView sixthText,
            TextView seventhText,
            TextView eighthText,
            LinearLayout eighthLayout,
            TextView ninthText,
            LinearLayout ninthLayout,
            LinearLayout tenthLayout,
            SmartRefreshLayout refreshLayout,
            LinearLayout eleventhLayout,
            MaterialButton secondActionButton,
            LinearLayout twelfthLayout,
            TextView tenthText) {
        this.rootLayout = rootLayout;
        this.tenthText = tenthText;
        this.ninthLayout = ninthLayout;
        this.fourthText = fourthText;
        this.fifthLayout = fifthLayout;
        this.ninthText = ninthText;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.fifthText = fifthText;
        this.actionButton = actionButton;
        this.secondText = secondText;
        this.sixthLayout = sixthLayout;
        this.tenthLayout = tenthLayout;
        this.eighthLayout = eighthLayout;
        this.eighthText = eighthText;
        this.secondLayout = secondLayout;
        this.seventhLayout = seventhLayout;
        this.seventhText = seventhText;
        this.fourthLayout = fourthLayout;
        this.eleventhLayout = eleventhLayout;
        this.twelfthLayout = twelfthLayout;
        this.sixthText = sixthText;
        this.avatarView = avatarView;
        this.secondActionButton = secondActionButton;
        this.refreshLayout = refreshLayout;
        this.thirdText = thirdText;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
