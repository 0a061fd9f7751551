package app.digest;

import java.security.MessageDigest;

/** Feeds an option's key bytes and value into a cache-key digest. */
public interface KeyDigest {
    void d(byte[] data, Object payload, MessageDigest digest);
}
