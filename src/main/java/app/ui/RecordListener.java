package app.ui;

/** Drives a voice recording: show the wave view, cancel, or finish (false when discarded). */
public interface RecordListener {
    void showWaveView();

    void cancelRecording();

    boolean finishRecording();
}
