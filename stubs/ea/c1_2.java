// Stand-in for ExoPlayer (not served here): TrackGroup, a group of formats of one track.
package ea;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;

/** A group of track formats under an id; s restores one from a Bundle. */
public class c1_2 {
    /** Restores a group from the Bundle it was saved to. */
    public interface Creator {
        Object c(Bundle bundle);
    }

    public static final Creator s = bundle -> {
        ArrayList<Parcelable> formats = bundle.getParcelableArrayList("0");
        return new c1_2(bundle.getString("1", ""), formats == null ? new Object[0] : formats.toArray());
    };

    public final String id;
    public final Object[] formats;
    public final int length;

    public c1_2(String id, Object... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
