package padding;

/** A view's padding (start/top/end/bottom) captured before insets are applied. */
public class ViewPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public ViewPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
