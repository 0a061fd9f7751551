// Stand-in for the support media library (not served here): MediaMetadataCompat, a bundle of metadata.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

/** Media metadata kept in a bundle read from the parcel. */
public class MediaMetadataCompat {
    public final Bundle bundle;

    public MediaMetadataCompat(Parcel in) {
        bundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
