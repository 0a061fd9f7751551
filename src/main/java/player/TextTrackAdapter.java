package player;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/** List of subtitle tracks in the player's settings sheet; its first row resets to automatic. */
public class TextTrackAdapter {
    public final StyledPlayerControlView controlView;

    public TextTrackAdapter(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }
}
