package app.media;

import android.net.Uri;

/** Describes what a data source opens: a uri and the position to start at. */
public class DataSpec {
    public final Uri uri;
    public final long position;

    public DataSpec(Uri uri, long position) {
        this.uri = uri;
        this.position = position;
    }

    /** Spec of a local UDP endpoint on the given port (0 = any free port), as RTP channels open it. */
    public static DataSpec forUdpPort(int port) {
        return new DataSpec(Uri.parse("rtp://0.0.0.0:" + port), 0);
    }
}
