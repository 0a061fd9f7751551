// Stand-in for ExoPlayer's TrackGroupArray (not served here): the track groups of a media period.
package ea;

/** c track groups; a(i) gives group i. */
public final class d1_2 {
    public final int c;
    private final c1_2[] groups;

    public d1_2(c1_2... groups) {
        this.groups = groups;
        this.c = groups.length;
    }

    public c1_2 a(int index) { return groups[index]; }
}
