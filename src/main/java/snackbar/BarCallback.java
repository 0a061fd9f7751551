package snackbar;

/** Links a queued bar record back to the bar it shows. */
public class BarCallback {
    public final TransientBar bar;

    public BarCallback(TransientBar bar) {
        this.bar = bar;
    }
}
