// Stand-in for Glide (not served here): Key, the cache key that writes itself into a digest.
package v3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A cache key. */
public interface d_2 {
    /** Charset of the key strings. */
    Charset a = StandardCharsets.UTF_8;

    /** Adds this key's bytes to the digest. */
    void a(MessageDigest messageDigest);
}
