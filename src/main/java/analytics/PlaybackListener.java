package analytics;

/** Listener of playback analytics events. */
public interface PlaybackListener {
}
