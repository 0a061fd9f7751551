// Stand-in for ExoPlayer (not served here): DataSource.Factory.
package ab;

/** Creates a new data source for each load. */
public interface k_2 {
    l_2 e();
}
