// Stand-in for ExoPlayer (not served here): Id3Decoder.FramePredicate.
package k7;

/** Decides whether an ID3 frame with the given version and id bytes is decoded. */
public interface d_2 {
    boolean a(int majorVersion, int id0, int id1, int id2, int id3);
}
