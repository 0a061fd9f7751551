/*
 * Holds a RecyclerView, a SmartRefreshLayout, a QuickSideBarView with its tips view, and three
 * images under a root LinearLayout. The constructor stores each of them once. This class does not
 * connect the side bar to the list, so any such wiring is up to the caller.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

public final class SideBarBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final QuickSideBarTipsView sideBarTipsView;
    public final QuickSideBarView sideBarView;
    public final AppCompatImageView backImage;

    /**
     * The three AppCompatImageView arguments share one type: firstImage is second, secondImage
     * seventh and backImage last. Only their positions tell them apart.
     */
    public SideBarBinding(
            LinearLayout rootLayout,
            AppCompatImageView firstImage,
            QuickSideBarTipsView sideBarTipsView,
            QuickSideBarView sideBarView,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            AppCompatImageView secondImage,
            AppCompatImageView backImage) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.sideBarTipsView = sideBarTipsView;
        this.sideBarView = sideBarView;
        this.backImage = backImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
