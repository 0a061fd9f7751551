package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

/** One pending change of ChatItemAnimator: the old and new holder and the positions it goes between. */
public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
