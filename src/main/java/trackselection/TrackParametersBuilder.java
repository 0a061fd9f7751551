/*
 * Collects track selection changes on mutable copies seeded from existing parameters, and build()
 * snapshots them. Each change method returns the builder, so calls chain, for example new
 * TrackParametersBuilder(p).clearOverrides(t).enableTrackType(t).build().
 */
package trackselection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import source.MediaTrackGroup;

/** Builds TrackParameters starting from existing ones. */
public class TrackParametersBuilder {
    public final Map<MediaTrackGroup, TrackOverride> overrides = new LinkedHashMap<>();
    public final Set<Integer> disabledTrackTypes = new HashSet<>();
    /** Text selection flags to ignore. */
    public int ignoredTextFlags;

    public TrackParametersBuilder(TrackParameters from) {
        // A null source starts empty: no overrides, no disabled types, flags 0.
        if (from != null) {
            overrides.putAll(from.overrides);
            disabledTrackTypes.addAll(from.disabledTrackTypes);
            ignoredTextFlags = from.ignoredTextFlags;
        }
    }

    /** Removes every override for groups of the given type. */
    public TrackParametersBuilder clearOverrides(int type) {
        // Removing through the key-set iterator also drops the map entry, and avoids the
        // ConcurrentModificationException that removing from the map during the loop would throw.
        Iterator<MediaTrackGroup> it = overrides.keySet().iterator();
        while (it.hasNext()) if (it.next().type == type) it.remove();
        return this;
    }

    public TrackParametersBuilder enableTrackType(int type) {
        // Removing a type that isn't disabled changes nothing.
        disabledTrackTypes.remove(type);
        return this;
    }

    public TrackParameters build() {
        // The parameters copy both collections, so this builder can keep changing afterwards.
        return new TrackParameters(this);
    }
}
