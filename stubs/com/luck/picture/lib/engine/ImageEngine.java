// Stand-in for PictureSelector (not served here): engine that loads thumbnails into views.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Image loading engine of the picker. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    void loadAlbumCover(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
