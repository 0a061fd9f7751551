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
        String saved = saveToAlbum(this, qrBitmap, "my_qr_" + System.currentTimeMillis() + ".png");
        if (saved == null) {
            showToast(getString(R.string.save_failed));
            return;
        }
        new QrSaveResultListener(this).onResult(saved);
    }

    /**
     * Writes bitmap as a PNG named name into the album: from Android 10 into the shared Pictures
     * collection of the media store, before that into the app's pictures folder, which the media
     * scanner adds to the album. Gives the saved picture's uri or path, null when it is not saved.
     */
    public static String saveToAlbum(android.content.Context context, Bitmap bitmap, String name) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES);
            android.net.Uri uri = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (java.io.OutputStream out = uri == null ? null : context.getContentResolver().openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new java.io.IOException("not encoded");
            } catch (java.io.IOException e) {
                if (uri != null) context.getContentResolver().delete(uri, null, null);
                return null;
            }
            return uri.toString();
        }
        java.io.File file = new java.io.File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), name);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new java.io.IOException("not encoded");
        } catch (java.io.IOException e) {
            return null;
        }
        android.media.MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file.getPath();
    }
}
