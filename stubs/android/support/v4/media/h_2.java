// Stand-in for the support media library (not served here): h_2, the media browser facade.
package android.support.v4.media;

/** h_2: media browser; a is its implementation. */
public class h_2 {
    public final f_2 a;

    public h_2(f_2 a) {
        this.a = a;
    }
}
