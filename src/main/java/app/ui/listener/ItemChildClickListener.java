/*
 * Callback for a click on a child view inside an item, given the holder, view and position.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.f_2;

public interface ItemChildClickListener {
    void onItemChildClick(f_2 holder, View view, int position);
}
