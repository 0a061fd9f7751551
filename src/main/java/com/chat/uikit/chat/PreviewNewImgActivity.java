/*
 * Shows the most recently modified file in the app's external pictures folder and passes it on
 * when the use button is tapped. initView scans the folder once and keeps its pick in newest. The
 * button in initListener wraps that file in a list, which is empty when no file was found, for the
 * picked-images callback.
 */
package com.chat.uikit.chat;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Previews the newest image among the app's pictures; "use" hands it to
 * DispatchListener.onImagesPicked, which returns its path under "path".
 */
public class PreviewNewImgActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public ImageView imageView;
    public Button useBtn;
    public File newest;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        // Fixed thumbnail size of 240 by 240 pixels.
        rows.addView(imageView, new LinearLayout.LayoutParams(240, 240));
        useBtn = new Button(this);
        useBtn.setText(R.string.use_image);
        rows.addView(useBtn);
        binding.content.addView(rows);
        // Only plain files count; listFiles returns null when the folder cannot be listed, and the
        // check below covers that.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        if (files != null) {
            for (File f : files) {
                // Strictly greater keeps the first file found among equal times, e.g. two files
                // both modified at 1000 ms leave the one listed first.
                if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
            }
        }
        if (newest != null) imageView.setImageBitmap(BitmapFactory.decodeFile(newest.getPath()));
    }

    public void initListener() {
        app.callback2.DispatchListener picked = new app.callback2.DispatchListener(this, 0);
        useBtn.setOnClickListener(v -> {
            ArrayList<File> list = new ArrayList<>();
            // With no picture, the callback is still called, with an empty list.
            if (newest != null) list.add(newest);
            picked.onImagesPicked(list);
        });
    }
}
