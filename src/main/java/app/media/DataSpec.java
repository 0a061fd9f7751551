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
}
