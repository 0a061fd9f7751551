package subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The subtitle cues to show at one presentation time. */
public class SubtitleCues {
    public final List<SubtitleCue> cues;
    public final long presentationTimeUs;

    public SubtitleCues(List<SubtitleCue> cues, long presentationTimeUs) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        this.presentationTimeUs = presentationTimeUs;
    }
}
