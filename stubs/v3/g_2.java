// Stand-in for Glide (not served here): a named request option key.
package v3;

/** Option key of a Glide request. */
public final class g_2 {
    public static final g_2 SIGNATURE = new g_2("signature");
    public final String key;

    public g_2(String key) {
        this.key = key;
    }
}
