// Stand-in for androidx.recyclerview (not served here): the item animator whose add, remove, move and change calls take view holders and positions.
package androidx.recyclerview.widget;

/** Item animator taking holders and positions; change animations are on unless switched off. */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean supportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() { return supportsChangeAnimations; }
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) { this.supportsChangeAnimations = supportsChangeAnimations; }

    public abstract void animateAdd(RecyclerView.ViewHolder holder);
    public abstract void animateRemove(RecyclerView.ViewHolder holder);
    public abstract boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);
    public abstract boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY);

    public void onMoveFinished(RecyclerView.ViewHolder item) {}
}
