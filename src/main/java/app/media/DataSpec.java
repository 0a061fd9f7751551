package app.media;

import android.net.Uri;

/** Describes what a data source opens: a uri, the position to start at and the length to read (-1 = to the end). */
public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position) {
        this(uri, position, -1);
    }

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    /** Spec of a local UDP endpoint on the given port (0 = any free port), as RTP channels open it. */
    public static DataSpec forUdpPort(int port) {
        return new DataSpec(Uri.parse("rtp://0.0.0.0:" + port), 0);
    }
}
