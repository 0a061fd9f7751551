/*
 * Fetches the group's QR code and lets the user save the shown card as an image. initData requests
 * the code, and onQrResult draws it, shows its validity and enables the save button. The button is
 * disabled until then, so handleViewClick only runs once a code is shown. handleViewClick draws
 * the whole root view into a bitmap and hands it to the album helper.
 */
package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

/**
 * Shows the group's QR code (extra "groupId"; GET groups/{no}/qrcode through
 * chat.dispatch.CallbackDispatcher kind 13); the save button puts the card in the album.
 */
public class GroupQrActivity extends WKBaseActivity<SimpleBinding> implements group.GroupQrCallback {
    public SimpleBinding binding;
    public String groupId;
    public ImageView qrIv;
    public TextView expireTv;
    public Button saveBtn;

    public void showSuccessToast(int resId) {
        showToast(getString(resId));
    }

    /** Saves the shown QR card as an image in the album; DispatchListener tells the user. */
    public static void handleViewClick(GroupQrActivity activity) {
        View view = activity.binding.root;
        // Before layout the root has no size, and Bitmap.createBitmap rejects a zero width or
        // height, so the click does nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole screen root, title included, not just the QR image.
        view.draw(new Canvas(bitmap));
        // The millisecond timestamp keeps file names apart between saves; a null result means the
        // save failed.
        String saved = com.chat.uikit.user.UserQrActivity.saveToAlbum(activity, bitmap, "group_qr_" + System.currentTimeMillis() + ".png");
        if (saved == null) {
            activity.showToast(activity.getString(R.string.save_failed));
            return;
        }
        // Only a successful save reaches this line, with the saved result passed on.
        new app.callback2.DispatchListener(activity, 0).onResult(saved);
    }

    @Override
    public void onQrResult(int code, int day, String msg, String qrcode, String expire) {
        if (code != 200) {
            showToast(msg);
            return;
        }
        // Turns the qrcode string from the server into the bitmap that is shown.
        qrIv.setImageBitmap((Bitmap) new app.scanner.QrCodeProcessor(0).call(qrcode));
        // The validity text is formatted with the day count and the expiry string from the same
        // answer.
        expireTv.setText(getString(R.string.group_qr_expire, day, expire));
        // The save button becomes usable only after a successful answer; on failure it stays
        // disabled.
        saveBtn.setEnabled(true);
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        qrIv = new ImageView(this);
        expireTv = new TextView(this);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.save_to_album);
        saveBtn.setEnabled(false);
        rows.addView(qrIv);
        rows.addView(expireTv);
        rows.addView(saveBtn);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        binding.titleTv.setText(R.string.group_qr);
    }

    public void initListener() {
        saveBtn.setOnClickListener(new app.ui.listeners.ViewClickListener(this, 3));
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class).qrcode(groupId), new chat.dispatch.CallbackDispatcher(this, 13));
    }
}
