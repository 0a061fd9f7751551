/*
 * Wraps a platform VideoView, so the preview can create one, start playback from a path, and
 * pause, resume and stop it through these methods.
 */
package app.video;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

/** Video player engine for the media preview: plays a path in a VideoView. */
public class VideoEngine {
    public VideoView onCreateVideoPlayer(Context context) { return new VideoView(context); }

    public void onStarPlayer(VideoView player, String path) {
        // Starting right after setting the URI works because VideoView waits until the media is
        // prepared before playing.
        player.setVideoURI(Uri.parse(path));
        player.start();
    }

    public void onPause(VideoView player) { player.pause(); }

    public void onResume(VideoView player) { player.start(); }

    public boolean isPlaying(VideoView player) { return player.isPlaying(); }

    public void onDestroy(VideoView player) { player.stopPlayback(); }
}
