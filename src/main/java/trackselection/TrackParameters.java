/*
 * Snapshots a builder's overrides, disabled track types and ignored text flags into read-only
 * copies. Later changes to the builder don't reach parameters already built.
 */
package trackselection;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import source.MediaTrackGroup;

/** Immutable track selection parameters: per-group overrides and disabled track types. */
public class TrackParameters {
    public final Map<MediaTrackGroup, TrackOverride> overrides;
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextFlags;

    public TrackParameters(TrackParametersBuilder builder) {
        // Copying into a LinkedHashMap keeps the builder's insertion order of groups before the
        // map is wrapped.
        this.overrides = Collections.unmodifiableMap(new LinkedHashMap<>(builder.overrides));
        this.ignoredTextFlags = builder.ignoredTextFlags;
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
    }
}
