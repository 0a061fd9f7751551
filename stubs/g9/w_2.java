// Stand-in for ExoPlayer's extractor API (not served here): output of one track.
package g9;

/** A track output; it receives the track format through dispatch. */
public interface w_2 extends app.events.EventDispatcher {
}
