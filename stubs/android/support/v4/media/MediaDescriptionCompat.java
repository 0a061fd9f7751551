// Stand-in for the support media library (not served here): MediaDescriptionCompat built from the platform description.
package android.support.v4.media;

import android.media.MediaDescription;

/** A media item's id, title, subtitle and description, taken from the platform MediaDescription. */
public class MediaDescriptionCompat {
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;

    private MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    /** Null for null; else the compat copy of a platform MediaDescription. */
    public static MediaDescriptionCompat fromMediaDescription(Object descriptionObj) {
        if (descriptionObj == null) return null;
        MediaDescription d = (MediaDescription) descriptionObj;
        return new MediaDescriptionCompat(d.getMediaId(), d.getTitle(), d.getSubtitle(), d.getDescription());
    }
}
