// Stand-in for the support media library (not served here): c_2, the connection callback of a media browser.
package android.support.v4.media;

/** c_2: connection callback bound to its owner; the owner is told nothing here since no service is bound. */
public class c_2 {
    public final Object owner;
    public boolean connected;

    public c_2(Object owner) {
        this.owner = owner;
    }
}
