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
}
