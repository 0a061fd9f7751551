package app.ui3;

import java.util.List;

import com.google.android.exoplayer2.f_2;

import ea.c1_2;

/** A track selection override: a track group and the indices of its tracks chosen (restored by ActionHandler.c). */
public final class ConfigResult implements f_2 {
    public static final String KEY_GROUP = Integer.toString(0, 36);
    public static final String KEY_INDICES = Integer.toString(1, 36);

    public final c1_2 group;
    public final List<Integer> trackIndices;

    public ConfigResult(c1_2 group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
