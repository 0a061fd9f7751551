// Stand-in for ExoPlayer UI (not served here): TrackNameProvider.
package playerui;

/** Names tracks for the track selection UI. */
public interface TrackNameProvider {
}
