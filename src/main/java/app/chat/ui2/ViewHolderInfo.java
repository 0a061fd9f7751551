/*
 * Pairs a RecyclerView view holder with left, right, top and bottom values, each starting at 0.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderInfo {
    public RecyclerView.ViewHolder holder;
    public int left = 0;
    public int right = 0;
    public int top = 0;
    public int bottom = 0;
}
