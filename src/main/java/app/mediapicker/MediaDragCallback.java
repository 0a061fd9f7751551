/*
 * Lets the user reorder the media grid by dragging. It moves entries inside the adapter's shared
 * items list and notifies the adapter so the grid animates the move. Swiping is turned off, so
 * only onMove changes the data.
 */
package app.mediapicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaDragCallback extends ItemTouchHelper.Callback {
    public final MediaMixedAdapter adapter;

    public MediaDragCallback(MediaMixedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Flag value 15 combines up, down, left and right as drag directions, with no swipe
            // directions; a layout manager that is not a grid gets 0, which turns off both.
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return 0;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves the dragged entry by adjacent swaps rather than one swap, so the entries in
        // between shift by one place. Dragging from 1 to 4 swaps 1-2, 2-3 and 3-4, which leaves
        // the old item 1 at 4 and the old items 2 to 4 at 1 to 3. Returning true tells
        // ItemTouchHelper the move was applied.
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = target.getAdapterPosition();//新旧交换
        ArrayList items = this.adapter.items;
        if (adapterPosition < adapterPosition2) {
            for (int i = adapterPosition; i < adapterPosition2; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = adapterPosition; i > adapterPosition2; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        this.adapter.notifyItemMoved(adapterPosition, adapterPosition2);//两个Item位置互换
        MediaMixedAdapter mediaMixedAdapter = this.adapter;
        // Rebinding every item from one end to the other gives their delete listeners the positions after the move.
        mediaMixedAdapter.notifyItemRangeChanged(Math.min(adapterPosition, adapterPosition2), Math.abs(adapterPosition - adapterPosition2) + 1);
        return true;
    }
}
