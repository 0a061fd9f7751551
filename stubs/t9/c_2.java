// Stand-in for ExoPlayer (not served here): Metadata, a list of metadata entries.
package t9;

import java.util.Collections;
import java.util.List;

/** Metadata entries read from a media stream. */
public final class c_2 {
    public final List<Object> a;

    public c_2(List<Object> entries) {
        this.a = Collections.unmodifiableList(entries);
    }

    @Override
    public String toString() {
        return "entries=" + a;
    }
}
