package app.media;

import android.net.Uri;

/** Builder of an o_2 data spec: a method, b position, c flags, d length, e uri, h key. */
public final class n_2 {
    public int a = 1;
    public long b;
    public int c;
    public long d = -1;
    public Uri e;
    public String h;

    /** Builds the spec. */
    public o_2 d() {
        return new o_2(e, a, b, d, h, c);
    }
}
