// Stand-in for ExoPlayer's TrackGroup (not served here): formats of one group of tracks.
package ea;

/** Group of a formats. */
public final class c1_2 {
    public final int a;
    private final Object[] formats;

    public c1_2(Object... formats) {
        this.formats = formats;
        this.a = formats.length;
    }

    /** Format at index. */
    public Object b(int index) { return formats[index]; }
}
