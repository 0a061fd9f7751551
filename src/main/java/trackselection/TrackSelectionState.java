package trackselection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The track groups of the current media and which tracks in them are selected. */
public class TrackSelectionState {
    public final List<Object> groups;
    public final List<boolean[]> selected;

    public TrackSelectionState(List<?> groups, List<boolean[]> selected) {
        this.groups = Collections.unmodifiableList(new ArrayList<Object>(groups));
        this.selected = Collections.unmodifiableList(new ArrayList<>(selected));
    }

    public boolean isSelected(int group, int track) {
        boolean[] s = selected.get(group);
        return track < s.length && s[track];
    }
}
