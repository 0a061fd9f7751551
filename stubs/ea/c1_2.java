// Stand-in for ExoPlayer (not served here): a track group (obfuscated TrackGroup), stored in a Bundle.
package ea;

import android.os.Bundle;

import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;

/** A group of tracks, named by its id. */
public final class c1_2 implements f_2 {
    static final String KEY_ID = Integer.toString(1, 36);

    /** Restores a group from a Bundle. */
    public static final e s = bundle -> new c1_2(bundle.getString(KEY_ID, ""));

    public final String id;

    public c1_2(String id) {
        this.id = id;
    }
}
