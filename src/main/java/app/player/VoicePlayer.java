package app.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;

import app.chat.voice.PlaybackCompletionListener;
import app.media.TaskRunnable;

/** Plays one voice message at a time and reports its progress to the registered views (VoiceViewState). */
public class VoicePlayer {
    public MediaPlayer mediaPlayer;
    public int currentPosition;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public String playingKey;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Progress updater posted every 100 ms while playing. */
    public Runnable progressTask = new TaskRunnable(this, 19);

    /**
     * Starts playing the file at path under key, stopping any earlier playback. At its end the
     * completion listener resets the row and starts the next unheard voice message; when none
     * starts, the player is released.
     */
    public void play(String key, String path) throws IOException {
        stop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            player.release();
            throw e;
        }
        player.setOnCompletionListener(mp -> {
            new PlaybackCompletionListener(this).onCompletion(mp);
            if (mediaPlayer == mp) stop();
        });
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
