// Stand-in for Glide (not served here): GlideUrl.
package app.load;

/** A URL to load. */
public class Model {
    public final String url;

    public Model(String url) {
        this.url = url;
    }
}
