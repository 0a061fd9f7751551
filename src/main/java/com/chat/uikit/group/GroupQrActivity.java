package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import com.chat.uikit.R;

/** Shows the group's QR code; a click saves it to the album. */
public class GroupQrActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public void showSuccessToast(int resId) {
        showToast(getString(resId));
    }

    /** Saves the shown QR card as an image in the album. */
    public static void handleViewClick(GroupQrActivity activity) {
        View view = activity.binding.root;
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "group_qr_" + System.currentTimeMillis(), null);
        if (uri != null) activity.showSuccessToast(R.string.saved_album);
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
