package playback;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.concurrent.CopyOnWriteArrayList;

import tasks.TaskRunnable;

/** The video player of the media preview: its state listeners and the progress task while playing. */
public class PlayerEngine {
    public final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The posted progress task, null when stopped. */
    public TaskRunnable progressTask;

    /** Stops the progress task. */
    public void stopProgress() {
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
            progressTask = null;
        }
    }
}
