package app.ui;

import app.media.TaskRunnable;
import com.chat.uikit.view.voice.LineWaveVoiceView;

/** Applies a measured amplitude to the recording wave view of its runnable. */
public class AmplitudeTask implements Runnable {
    public final TaskRunnable owner;
    public final float amplitude;

    public AmplitudeTask(TaskRunnable owner, float amplitude) {
        this.owner = owner;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        if (owner.target instanceof LineWaveVoiceView) ((LineWaveVoiceView) owner.target).setAmplitude(amplitude);
    }
}
