// Stand-in for the support media library (not served here): MediaBrowserCompat, only its browsable/playable item.
package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;

/** Holds the parcelable media item of a browser. */
public class MediaBrowserCompat {
    /** A browsable or playable item: its flags, then its description, as read from a parcel. */
    public static class MediaItem {
        public final int flags;
        public final MediaDescriptionCompat description;

        public MediaItem(Parcel in) {
            flags = in.readInt();
            description = MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(in));
        }
    }
}
