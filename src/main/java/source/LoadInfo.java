/*
 * Immutable record of one load task's identity, uri, timing and byte count; every field is final
 * and set once by the constructor, which checks nothing, so uri may be null.
 */
package source;

import android.net.Uri;

/** Facts about one load task: id, uri, timing and bytes read. */
public class LoadInfo {
    public final long loadTaskId;
    public final Uri uri;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public LoadInfo(long loadTaskId, Uri uri, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
