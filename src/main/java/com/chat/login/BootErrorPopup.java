/*
 * Full-screen popup that shows a message from the caller, two action buttons and the app version
 * label. m() copies tipText into the view only once, so callers set tipText, and the listener
 * through setOnButtonClickListener, before it runs. Both buttons get a BootErrorClickListener that
 * holds this popup, with kind 0 for the change button and kind 1 for retry.
 */
package com.chat.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.Objects;

import app.boot.BootErrorButtonListener;
import app.boot.BootErrorClickListener;

public class BootErrorPopup extends FullScreenPopupView {

    public TextView tipTv, retryTv, changeTv;
    public TextView versionTv;
    public String tipText;
    public BootErrorButtonListener buttonClickListener;

    public BootErrorPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_boot_error;
    }


    @Override
    public final void m() {
        tipTv = findViewById(R.id.pop_boot_error_tip_tv);
        retryTv = findViewById(R.id.pop_boot_error_retry_tv);
        changeTv = findViewById(R.id.pop_boot_error_change_tv);
        versionTv = findViewById(R.id.versionTv);
        tipTv.setText(tipText);
        // When the message equals the banned-ID string, retry is hidden and only the change button
        // is left.
        if (Objects.equals(getContext().getString(R.string.id_has_ban), tipText)) {
            retryTv.setVisibility(GONE);
        }

        changeTv.setOnClickListener(new BootErrorClickListener(this, 0));
        retryTv.setOnClickListener(new BootErrorClickListener(this, 1));

        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // If the package lookup fails, the version is empty and the label reads just "V".
        String version = packageInfo != null ? packageInfo.versionName : "";

        versionTv.setText("V" + version);
    }

    public void setOnButtonClickListener(BootErrorButtonListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
