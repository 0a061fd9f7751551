// Stand-in for ExoPlayer (not served here): DataSource, a readable source of media bytes.
package ab;

/** A data source; app.media.l_2 gives its open/read/close methods. */
public interface l_2 {
}
