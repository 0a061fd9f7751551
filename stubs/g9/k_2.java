// Stand-in for ExoPlayer's extractor API (not served here): a media container extractor.
package g9;

/** Marker type of container extractors created by reflection. */
public interface k_2 {
}
