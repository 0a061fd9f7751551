package player;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/** List of audio tracks in the player's settings sheet; its first row resets to automatic. */
public class AudioTrackAdapter {
    public final StyledPlayerControlView controlView;

    public AudioTrackAdapter(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }
}
