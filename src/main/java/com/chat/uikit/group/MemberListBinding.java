/*
 * Builds the member list screens' views in code: a vertical root holding a title above a refresh
 * layout. Screens add their search field at index 1, between these two, and put their buttons
 * after the list.
 */
package com.chat.uikit.group;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

/** View binding of the member list screens, built in code: a title and a pull-to-load list area. */
public class MemberListBinding implements a_2 {
    public final LinearLayout root;
    public final TextView titleTv;
    public final SmartRefreshLayout refreshLayout;

    public MemberListBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(context);
        refreshLayout = new SmartRefreshLayout(context);
        root.addView(titleTv);
        // A height of 0 with weight 1 makes the refresh layout take all the height left below the
        // title and above any buttons added later.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
