/*
 * Wraps a root LinearLayout that holds two RecyclerViews and a SmartRefreshLayout. The static
 * inflate builds the view tree from the layout resource and checks the three required children in
 * a fixed order. It either returns a fully populated binding or throws at the first child that is
 * absent. Callers that already hold the views can call the constructor directly instead.
 */
package ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

/**
 * ViewBinding implementation for act_delete_member_layout.xml.
 */
public final class DeleteMemberBinding implements a_2 {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView selectUserRecyclerView;

    public DeleteMemberBinding(LinearLayout rootView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, RecyclerView selectUserRecyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectUserRecyclerView = selectUserRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DeleteMemberBinding inflate(LayoutInflater inflater) {
        // The inflated view has no parent, so callers attach getRoot() themselves.
        View root = inflater.inflate(R.layout.act_delete_member_layout, null, false);
        // viewId always holds the ID being checked, so the exception at the end can name it.
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) j_2.c(viewId, root);
        if (recyclerView != null) {
            viewId = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) j_2.c(viewId, root);
            if (refreshLayout != null) {
                viewId = R.id.selectUserRecyclerView;
                RecyclerView selectUserRecyclerView = (RecyclerView) j_2.c(viewId, root);
                if (selectUserRecyclerView != null) {
                    // The root is cast to LinearLayout, so a layout whose top element is another
                    // type fails here with a ClassCastException rather than the
                    // NullPointerException below.
                    return new DeleteMemberBinding(
                        (LinearLayout) root,
                        recyclerView,
                        refreshLayout,
                        selectUserRecyclerView);
                }
            }
        }
        // For example, if recyclerView and refreshLayout are found but selectUserRecyclerView is
        // not, viewId is R.id.selectUserRecyclerView and the message ends in
        // id/selectUserRecyclerView.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(viewId)));
    }
}
