/*
 * Ends a popup image load: onResourceReady displays the delivered File through a second Glide
 * request into the PhotoView, and onLoadFailed clears the view. Both paths hide the progress bar
 * and leave the view zoomable.
 */
package app.viewer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

import popup.ImageTarget;
import popup.PopupUtils;

/**
 * Shows a downloaded image file in a PhotoView and hides the progress bar.
 */
public final class ImageLoadTarget extends ImageTarget {

    public final PopupImageLoader owner;
    public final ProgressBar progressBar;
    public final PhotoView photoView;
    public final Context context;

    public ImageLoadTarget(PopupImageLoader owner, ProgressBar progressBar, PhotoView photoView, Context context) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.context = context;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource must be a File; any other type throws ClassCastException.
        File file = (File) resource;
        ProgressBar progBar = progressBar;
        PhotoView photo = photoView;
        Context ctx = context;
        // The target size is twice the app's width and height, so an app area of 1080 by 2340
        // gives an override of 2160 by 4680.
        int screenW = PopupUtils.getAppWidth(ctx) * 2;
        int screenH = PopupUtils.getAppHeight(ctx) * 2;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header into opts, without
        // allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        RequestOptions requestOpts;
        String path = file.getAbsolutePath();
        // An unreadable EXIF block is printed and skipped, so the image is still shown.
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        progBar.setVisibility(View.GONE);
        photo.setZoomable(true);
        requestOpts = (RequestOptions) ((RequestOptions) new RequestOptions().j(0))
                .override(screenW, screenH);
        Glide.with(photo).load(file).apply(requestOpts).into(photo);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        progressBar.setVisibility(View.GONE);
        PhotoView errImg = photoView;
        // Resource id 0 clears whatever drawable the view held.
        errImg.setImageResource(0);
        errImg.setZoomable(true);
    }
}
