/*
 * Shared singleton whose a method writes nothing into the digest, so it adds no bytes to a
 * signature.
 */
package app.key;

import java.security.MessageDigest;

import v3.d_2;

public final class EmptySignature implements d_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
