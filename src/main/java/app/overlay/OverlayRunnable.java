package app.overlay;

/**
 * Posted by app.preview.LayoutChangeHandler after an overlay's layout changed: kind 1 when its mode
 * flipped, kind 2 when its width changed in the full mode. Either way the overlay is laid out again.
 */
public final class OverlayRunnable implements Runnable {
    public final OverlayState state;
    public final int kind;

    public OverlayRunnable(OverlayState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (state.rootView != null) state.rootView.requestLayout();
    }
}
