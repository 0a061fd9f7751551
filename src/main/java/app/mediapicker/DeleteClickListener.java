/*
 * Removes one item from the media grid when its delete icon is tapped. It then recomputes the cell
 * sizes, gives the grid layout manager a new MediaSpanSizeLookup built from the new count, and
 * redraws the whole list.
 */
package app.mediapicker;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.grid.MediaSpanSizeLookup;

public final class DeleteClickListener implements View.OnClickListener {
    public final MediaMixedAdapter adapter;
    public final int position;

    public DeleteClickListener(MediaMixedAdapter mediaMixedAdapter, int position) {
        this.adapter = mediaMixedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaMixedAdapter mediaMixedAdapter = this.adapter;
        mediaMixedAdapter.items.remove(this.position);
        mediaMixedAdapter.computeImageSizes();
        int size = mediaMixedAdapter.items.size();
        GridLayoutManager layoutManager = mediaMixedAdapter.layoutManager;
        if (layoutManager != null) {
            layoutManager.g = new MediaSpanSizeLookup(size, 2);
            layoutManager.requestLayout();
        }
        // A full data-set change rebinds every cell, so the delete listeners of later items pick
        // up their shifted positions.
        mediaMixedAdapter.notifyDataSetChanged();
    }
}
