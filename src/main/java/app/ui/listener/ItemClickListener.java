/*
 * Callback for a click on an item, given its holder, view and position.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.f_2;

public interface ItemClickListener {
    void onItemClick(f_2 holder, View view, int position);
}
