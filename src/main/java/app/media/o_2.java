package app.media;

import android.net.Uri;

/** Immutable description of one data read: uri, position, length, cache key and flags. */
public final class o_2 {
    public final Uri a;
    public final long e;
    public final long f;
    public final String g;
    public final int h;
    public final int i;

    public o_2(Uri uri, int httpMethod, long position, long length, String key, int flags) {
        this.a = uri;
        this.i = httpMethod;
        this.e = position;
        this.f = length;
        this.g = key;
        this.h = flags;
    }

    /** Returns a builder pre-filled with this spec. */
    public n_2 a() {
        n_2 b = new n_2();
        b.e = a;
        b.a = i;
        b.b = e;
        b.d = f;
        b.h = g;
        b.c = h;
        return b;
    }
}
