package com.chat.uikit.user;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.dispatch.QrSaveResultListener;
import app.net.json.ResponseListener;
import app.scanner.QrCodeProcessor;
import app.user.UserService;

/** My QR code (GET user/qrcode, drawn by QrCodeProcessor mode 0); the save button puts it in the album. */
public class UserQrActivity extends WKBaseActivity<SimpleBinding> {
    /** Touched by the save listener to make sure the class is initialised. */
    public static int classInit;
    public SimpleBinding binding;
    public ImageView qrIv;
    public Button saveBtn;
    /** The drawn code, null until the server answered. */
    public Bitmap qrBitmap;

    public void showSuccessToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.my_qr);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        qrIv = new ImageView(this);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.save_to_album);
        saveBtn.setEnabled(false);
        rows.addView(qrIv);
        rows.addView(saveBtn);
        binding.content.addView(rows);
        return binding;
    }

    @Override
    public void initListener() {
        saveBtn.setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(UserService.class).qrcode(), new ResponseListener() {
            public void onSuccess(Object o) {
                qrBitmap = (Bitmap) new QrCodeProcessor(0).call(((JSONObject) o).getString("data"));
                qrIv.setImageBitmap(qrBitmap);
                saveBtn.setEnabled(qrBitmap != null);
            }

            public void onError2(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /** Writes the code into the album; the listener tells the user. */
    public void save() {
        if (qrBitmap == null) return;
        // The picture goes to the app's pictures folder and the media scanner adds it to the album.
        java.io.File file = new java.io.File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "my_qr_" + System.currentTimeMillis() + ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            if (!qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new java.io.IOException("not encoded");
        } catch (java.io.IOException e) {
            showToast(getString(R.string.save_failed));
            return;
        }
        android.media.MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        new QrSaveResultListener(this).onResult(file.getPath());
    }
}
