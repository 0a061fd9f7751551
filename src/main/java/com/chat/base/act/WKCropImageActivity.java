package com.chat.base.act;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Image crop screen: shows the image given in the "path" extra; back (CropImageClickListener 0)
 * closes it, confirm (CropImageClickListener 1) writes the centred square of the image to the
 * cache, whose location dispatch5.CallbackDispatcher returns in the "path" result extra.
 */
public class WKCropImageActivity extends AppCompatActivity {
    public ImageView imageView;
    public Button backBtn;
    public Button sureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backBtn = new Button(this);
        backBtn.setText(android.R.string.cancel);
        sureBtn = new Button(this);
        sureBtn.setText(android.R.string.ok);
        root.addView(backBtn);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(sureBtn);
        setContentView(root);
        backBtn.setOnClickListener(new chat.ui.click.CropImageClickListener(this, 0));
        sureBtn.setOnClickListener(new chat.ui.click.CropImageClickListener(this, 1));
        String path = getIntent().getStringExtra("path");
        if (path != null) imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** The confirm button: the centred square of the shown image is written to the cache and its path returned under "path". */
    public void rightLayoutClick() {
        android.graphics.drawable.Drawable d = imageView.getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable) || ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == null) {
            finish();
            return;
        }
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        int side = Math.min(image.getWidth(), image.getHeight());
        android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
        java.io.File out = new java.io.File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (java.io.FileOutputStream fos = new java.io.FileOutputStream(out)) {
            square.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (java.io.IOException e) {
            finish();
            return;
        }
        new app.dispatch5.CallbackDispatcher(this, 0).onResult(out.getPath());
    }
}
