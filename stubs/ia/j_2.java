// Stand-in for ExoPlayer DASH (not served here): RangedUri, a byte range of a uri.
package ia;

/** A uri with a start offset and length (-1 = to the end). */
public final class j_2 {
    public final String c;
    public final long a;
    public final long b;

    public j_2(String uri, long start, long length) {
        this.c = uri;
        this.a = start;
        this.b = length;
    }

    @Override
    public String toString() {
        return "RangedUri(" + c + ", start=" + a + ", length=" + b + ")";
    }
}
