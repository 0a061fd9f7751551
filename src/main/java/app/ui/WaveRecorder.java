package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Collects the amplitude samples of the current voice recording; waves holds them as Integers. */
public final class WaveRecorder {
    private static final WaveRecorder INSTANCE = new WaveRecorder();
    public Object waves = new kotlin.collections.k_2<Integer>();

    private WaveRecorder() {}

    public static WaveRecorder getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public void addSample(int amplitude) {
        if (waves instanceof List) ((List<Integer>) waves).add(amplitude);
    }

    public void clear() { waves = new kotlin.collections.k_2<Integer>(); }
}
