package app.media;

/** An HTTP data source. */
public interface a0_2 extends l_2 {
}
