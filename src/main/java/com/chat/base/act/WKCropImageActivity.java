package com.chat.base.act;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Image crop screen: shows the image given in the "path" extra; the cropped file's location is
 * returned in the "path" result extra.
 */
public class WKCropImageActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String path = getIntent().getStringExtra("path");
        if (path != null) imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** The confirm button: the shown image is written to the cache and its path returned under "path". */
    public void rightLayoutClick() {
        android.graphics.drawable.Drawable d = imageView.getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable) || ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == null) {
            finish();
            return;
        }
        java.io.File out = new java.io.File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (java.io.FileOutputStream fos = new java.io.FileOutputStream(out)) {
            ((android.graphics.drawable.BitmapDrawable) d).getBitmap().compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (java.io.IOException e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new android.content.Intent().putExtra("path", out.getPath()));
        finish();
    }
}
