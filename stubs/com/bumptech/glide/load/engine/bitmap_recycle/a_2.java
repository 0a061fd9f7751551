// Stand-in for a library player interface (not served here): sets a media item and checks commands.
package com.bumptech.glide.load.engine.bitmap_recycle;

/** Player part: W0 sets the media item, K0 tells whether a command is available. */
public interface a_2 {
    void W0(Object mediaItem);

    boolean K0(int command);
}
