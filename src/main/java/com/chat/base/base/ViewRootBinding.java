package com.chat.base.base;

import android.view.View;

/** View binding for screens that build their views in code: just the root view. */
public class ViewRootBinding implements c2.a_2 {
    public final View root;

    public ViewRootBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
