/*
 * Value type for a track group, compared by type, by id and by formats element by element through
 * Arrays.equals.
 */
package source;

import java.util.Arrays;

/** A group of tracks of one type (0 video?, 1 audio, 2 video, 3 text) carrying the same content. */
public class MediaTrackGroup {
    public final String id;
    public final int type;
    public final Object[] formats;

    public MediaTrackGroup(String id, int type, Object... formats) {
        this.id = id;
        this.type = type;
        this.formats = formats;
    }

    public int length() {
        return formats.length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaTrackGroup)) return false;
        MediaTrackGroup g = (MediaTrackGroup) o;
        return type == g.type && id.equals(g.id) && Arrays.equals(formats, g.formats);
    }

    @Override
    public int hashCode() {
        // Leaving type out keeps the hash consistent with equals, since equal groups share id and
        // formats; a null id throws here and in equals.
        return 31 * id.hashCode() + Arrays.hashCode(formats);
    }
}
