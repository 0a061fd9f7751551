package app.ui;

import app.download3.ProgressRequestBody;
import com.chat.uikit.view.voice.AudioRecordManager;

/**
 * Upload progress delivery (run() hands progress to the body's tag when it is a ProgressListener)
 * and access to the shared voice recorder.
 */
public class WaveTask implements Runnable {
    private static final AudioRecordManager RECORDER = new AudioRecordManager();
    public final float progress;
    public final ProgressRequestBody owner;

    /** Receives upload progress as a fraction from 0 to 1. */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public WaveTask(float progress, ProgressRequestBody owner) {
        this.progress = progress;
        this.owner = owner;
    }

    public static AudioRecordManager getInstance() { return RECORDER; }

    @Override
    public void run() { tick(); }

    public void tick() {
        if (owner != null && owner.getTag() instanceof ProgressListener) {
            ((ProgressListener) owner.getTag()).onProgress(progress);
        }
    }
}
