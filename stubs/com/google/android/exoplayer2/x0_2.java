// Stand-in for ExoPlayer (not served here): a playable media item.
package com.google.android.exoplayer2;

import android.net.Uri;

/** A media item identified by its URI. */
public class x0_2 {
    public final Uri uri;

    public x0_2(Uri uri) { this.uri = uri; }

    /** Item for a URI. */
    public static x0_2 a(Uri uri) { return new x0_2(uri); }

    /** Item for a URI string. */
    public static x0_2 b(String uri) { return new x0_2(Uri.parse(uri)); }
}
