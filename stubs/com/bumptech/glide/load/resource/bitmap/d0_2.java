// Stand-in for Glide (not served here): sets the data source of a media extractor or retriever.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

/** Media initializer for video frame decoding. */
public interface d0_2 {
    void g(MediaExtractor extractor, Object data) throws IOException;

    void n(MediaMetadataRetriever retriever, Object data);
}
