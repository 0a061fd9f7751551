package app.dispatch4;

import android.net.Uri;
import app.media.LoadableHolder;

/** Loadable that feeds the RTP data of one RTSP track. */
public class FeedHolder implements LoadableHolder {
    /** The RTSP track being loaded. */
    public static class Track {
        public Uri uri;
    }

    public final Track track = new Track();

    public FeedHolder(Uri uri) {
        track.uri = uri;
    }
}
