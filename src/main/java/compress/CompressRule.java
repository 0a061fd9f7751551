package compress;

/** Compression rule of the image compressor (kind 17: compress everything except GIFs). */
public final class CompressRule {
    public final int kind;

    public CompressRule(int kind) {
        this.kind = kind;
    }

    public boolean apply(String path) {
        return path != null && !path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
    }
}
