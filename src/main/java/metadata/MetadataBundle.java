/*
 * Holds the entries found at one presentation time as a read-only list; length and get both read
 * that list.
 */
package metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Timed metadata entries (ID3, emsg, ...) extracted from a media stream. */
public class MetadataBundle {
    public final long presentationTimeUs;
    public final List<Object> entries;

    public MetadataBundle(long presentationTimeUs, List<?> entries) {
        this.presentationTimeUs = presentationTimeUs;
        // The list is copied first, so later changes to the caller's list don't show here; the
        // entry objects themselves are shared.
        this.entries = Collections.unmodifiableList(new ArrayList<Object>(entries));
    }

    public int length() {
        return entries.size();
    }

    public Object get(int index) {
        return entries.get(index);
    }
}
