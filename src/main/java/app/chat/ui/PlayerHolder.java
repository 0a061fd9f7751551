package app.chat.ui;

import android.media.MediaPlayer;

/** Holds the chat's media player and the volume applied to it. */
public class PlayerHolder {
    public MediaPlayer player;
    public float volume = 1f;

    public static void applyVolume(PlayerHolder holder, float volume) {
        holder.volume = volume;
        if (holder.player != null) holder.player.setVolume(volume, volume);
    }
}
