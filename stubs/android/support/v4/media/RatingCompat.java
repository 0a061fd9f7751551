// Stand-in for the support media library (not served here): RatingCompat, a rating style and value.
package android.support.v4.media;

/** A rating: its style and its value. */
public class RatingCompat {
    public final int ratingStyle;
    public final float ratingValue;

    public RatingCompat(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }
}
