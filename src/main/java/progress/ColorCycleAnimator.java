package progress;

/** Steps a progress indicator through its colours, one step per animation repeat. */
public class ColorCycleAnimator {
    /** The colours to cycle through. */
    public static class Spec {
        public final int[] colors;

        public Spec(int[] colors) {
            this.colors = colors;
        }
    }

    public final Spec spec;
    public int colorIndex;
    public boolean colorChanged;

    public ColorCycleAnimator(int[] colors) {
        this.spec = new Spec(colors);
    }

    public int currentColor() {
        return spec.colors[colorIndex % spec.colors.length];
    }
}
