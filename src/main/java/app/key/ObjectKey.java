/*
 * Wraps an object as a key. Equality and hash code come from the wrapped object itself, while the
 * digest written by a uses the bytes of its toString.
 */
package app.key;

import java.security.MessageDigest;

import m4.f_2;

import v3.d_2;

public final class ObjectKey implements d_2 {
    public final Object object;

    public ObjectKey(Object object) {
        f_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // Two objects that are not equal but print the same text give identical digests here.
        messageDigest.update(this.object.toString().getBytes(d_2.a));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
