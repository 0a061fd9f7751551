package drag;

/** Drag settings of a floating window: whether it stays fully on screen. */
public final class DragBehavior {
    public final int kind;
    public boolean clampToScreen = true;

    public DragBehavior(int kind) {
        this.kind = kind;
    }
}
