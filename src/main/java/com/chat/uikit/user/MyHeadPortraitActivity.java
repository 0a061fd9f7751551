package com.chat.uikit.user;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.chat.PreviewNewImgActivity;

/**
 * Shows the user's current avatar (its server address) and changes it: an image picked in
 * PreviewNewImgActivity is cropped in WKCropImageActivity, whose result app.scanner.CallbackDispatcher
 * kind 1 uploads; once the upload is taken the cropped image is shown and returned under "path".
 */
public class MyHeadPortraitActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public ImageView avatarIv;
    public Button changeBtn;
    /** The cropped image being uploaded. */
    public String croppedPath;
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new androidx.fragment.app.t0_2(3), result -> {
        androidx.activity.result.b_2 r = (androidx.activity.result.b_2) result;
        if (r.data != null) croppedPath = r.data.getStringExtra("path");
        new app.scanner.CallbackDispatcher(this, 1).onActivityResult(r);
    });
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new androidx.fragment.app.t0_2(3), result -> {
        androidx.activity.result.b_2 r = (androidx.activity.result.b_2) result;
        if (r.resultCode == RESULT_OK && r.data != null) {
            cropLauncher.launch(new Intent(this, WKCropImageActivity.class).putExtra("path", r.data.getStringExtra("path")));
        }
    });

    /** The server took the cropped image: it is shown and handed back to the profile. */
    public void onAvatarUploaded() {
        avatarIv.setImageBitmap(BitmapFactory.decodeFile(croppedPath));
        setResult(RESULT_OK, new Intent().putExtra("path", croppedPath));
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.avatar);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        avatarIv = new ImageView(this);
        rows.addView(avatarIv, new LinearLayout.LayoutParams(240, 240));
        app.media.MediaSupportHelper.loadImageInto(this, com.chat.base.config.AppConfig.getAvatarUrl(com.chat.base.config.AppConfig.getUid()), avatarIv);
        changeBtn = new Button(this);
        changeBtn.setText(R.string.change_avatar);
        rows.addView(changeBtn);
        binding.content.addView(rows);
    }

    public void initListener() {
        changeBtn.setOnClickListener(v -> pickLauncher.launch(new Intent(this, PreviewNewImgActivity.class)));
    }
}
