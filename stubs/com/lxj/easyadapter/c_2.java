// Stand-in for EasyAdapter (not served here): c_2 is the obfuscated ViewHolder.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {
    public c_2(View view) {
        super(view);
    }
}
