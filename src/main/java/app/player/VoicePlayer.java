package app.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;

/** Plays one voice message at a time and reports its progress to the registered views. */
public class VoicePlayer {
    public MediaPlayer mediaPlayer;
    public int currentPosition;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public String playingKey;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Progress updater posted every 100 ms while playing (set by the caller). */
    public Runnable progressTask;

    /** Starts playing the file at path under key, stopping any earlier playback. */
    public void play(String key, String path) throws IOException {
        stop();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        player.setOnCompletionListener(mp -> stop());
        player.start();
        mediaPlayer = player;
        playingKey = key;
        if (progressTask != null) handler.post(progressTask);
    }

    public void stop() {
        if (progressTask != null) handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingKey = null;
        currentPosition = 0;
    }
}
