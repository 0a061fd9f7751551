package app.resolution;

/** Preferred camera aspect ratio (e.g. 0 = 4:3, 1 = 16:9) and how to fall back when it is missing. */
public class AspectRatioSpec {
    public final int ratio;
    public final int fallbackRule;

    public AspectRatioSpec(int ratio, int fallbackRule) {
        this.ratio = ratio;
        this.fallbackRule = fallbackRule;
    }
}
