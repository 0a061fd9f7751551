// Stand-in for ExoPlayer (not served here): builder of a media format.
package com.google.android.exoplayer2;

import java.util.List;

/** Format builder: a id, c language, d selection flags, k sample MIME type, m initialization data, C accessibility channel. */
public class i0_2 {
    public String a;
    public String c;
    public int d;
    public String k;
    public List<byte[]> m;
    public int C = -1;
}
