// Stand-in for PictureSelector (not served here): OnPlayerListener, the video player's state listener.
package com.luck.picture.lib.interfaces;

/** Player states: ready (with the duration in ms), loading, ended, failed. */
public interface OnPlayerListener {
    void onPlayerReady(long durationMs);

    void onPlayerLoading();

    void onPlayerEnd();

    void onPlayerError();
}
