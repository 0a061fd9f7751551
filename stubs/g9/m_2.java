// Stand-in for ExoPlayer's extractor API (not served here): receives the tracks an extractor finds.
package g9;

/** Extractor output: w(id, type) gives the output for a track. */
public interface m_2 {
    w_2 w(int id, int type);
}
