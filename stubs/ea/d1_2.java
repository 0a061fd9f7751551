// Stand-in for ExoPlayer (not served here): TrackGroupArray.
package ea;

/** An array of track groups: c is their count, a(i) the group at i. */
public class d1_2 {
    private final c1_2[] groups;
    public final int c;

    public d1_2(c1_2... groups) {
        this.groups = groups;
        this.c = groups.length;
    }

    public c1_2 a(int index) {
        return groups[index];
    }
}
