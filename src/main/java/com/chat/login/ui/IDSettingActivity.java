/*
 * Screen where the user types a server ID and either joins and starts right away or goes on to the
 * login screen. The join and login buttons are enabled only while the field holds text, which
 * updateJoinButtons applies together with the border and icon state. joinWithId clears the shared
 * Retrofit reference, shows a loading popup that cannot be dismissed, and asks ServerIDManager for
 * server info using the converted ID, with joinAndStart carried in a ChannelMemberCallback.
 * onBootInfoResult validates a BootInfo, saves it and routes onward, or shows a toast for the
 * first check that fails. Every method that reads wkVBinding needs getViewBinding to have produced
 * an IDSettingBinding.
 */
package com.chat.login.ui;

import app.dispatch.TextWatcherAdapter;
import app.dispatch2.PopupConfig;
import app.chat.ui2.EditorActionListener;
import app.login.listeners.IdSettingClickListener;
import app.util.AppHelper;
import app.racing.ServerIDManager;
import app.call.listeners.ChannelMemberCallback;
import app.net.json.SslHelper;
import app.menu.StringUtils;
import app.menu.DisplayUtils;
import tasks.ActivityTask;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ErrorCallback;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.AppEventBus;
import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.login.R;

import c2.a_2;

import events.EventBus;

import bindings.IDSettingBinding;

import colors.ColorUtils;

import tools.Logger2;

public class IDSettingActivity extends WKBaseActivity {

    /**
     * Image resource set on logoIv in initView. Because it is static, every instance shares one
     * value.
     */
    public static int placeholderIcon;

    // Checks the boot info returned for the entered ID, then continues to start or to login
    public static void onBootInfoResult(IDSettingActivity activity, boolean joinAndStart, BootInfo info) {
        // loadingPopup.d() is called before any branch, so it runs on every outcome, success or
        // failure.
        activity.loadingPopup.d();
        // A null info, or one without OSS info, falls to the connection-error toast. Otherwise the
        // checks run in order (ID exists, not banned, API URL present, TCP address present), and
        // the first one that fails picks the toast.
        if (info != null && info.getOssInfo() != null) {
            OssInfo ossInfo = info.getOssInfo();
            String apiUrl = info.getApiUrl();
            String tcpAddress = info.getTcpAddress();
            if (!ossInfo.isIdExist()) {
                activity.showToast(activity.getString(R.string.id_not_exist));
                // Each failure shows its own message, but all of them post the same ErrorCallback
                // kind 23.
                Logger2.post(new ErrorCallback(23));
            } else if (Boolean.TRUE.equals(ossInfo.getBan())) {
                activity.showToast(activity.getString(R.string.id_has_ban));
                Logger2.post(new ErrorCallback(23));
            } else if (TextUtils.isEmpty(apiUrl)) {
                activity.showToast(activity.getString(R.string.id_api_url_unable));
                Logger2.post(new ErrorCallback(23));
            } else if (TextUtils.isEmpty(tcpAddress)) {
                activity.showToast(activity.getString(R.string.id_tcp_url_unable));
                Logger2.post(new ErrorCallback(23));
            } else {
                // The API URL is dispatched under "initBaseUrl" and the boot info is saved before
                // either navigation path runs.
                EventBus.instance.dispatch(apiUrl, "initBaseUrl");
                AppConfig.saveBootInfo(info);
                // true runs ActivityTask kind 16 for this activity. false opens WKLoginActivity,
                // forwards the "from" extra (default 0) and finishes this screen, so going back
                // does not return here.
                if (joinAndStart) {
                    AppEventBus.instance.execute(new ActivityTask(activity, 16));
                } else {
                    Intent intent = new Intent(activity, WKLoginActivity.class);
                    intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } else {
            activity.showToast(activity.getString(R.string.id_connect_error));
            Logger2.post(new ErrorCallback(23));
        }
    }

    @Override
    public final a_2 getViewBinding() {
        // Inflated without a parent. Each required id is checked in a fixed order, and id always
        // holds the last one tried. contentLl, mainView and topBg are only checked for presence
        // and are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.act_id_setting, null, false);
        int id = R.id.contentLl;
        if ((LinearLayout) j_2.c(id, view) != null) {
            id = R.id.idEt;
            AppCompatEditText idEt = (AppCompatEditText) j_2.c(id, view);
            if (idEt != null) {
                id = R.id.idIv;
                AppCompatImageView idIv = (AppCompatImageView) j_2.c(id, view);
                if (idIv != null) {
                    id = R.id.idLl;
                    LinearLayout idLl = (LinearLayout) j_2.c(id, view);
                    if (idLl != null) {
                        id = R.id.idTipTv;
                        TextView idTipTv = (TextView) j_2.c(id, view);
                        if (idTipTv != null) {
                            id = R.id.joinBtn;
                            TextView joinBtn = (TextView) j_2.c(id, view);
                            if (joinBtn != null) {
                                id = R.id.languageIv;
                                AppCompatImageView languageIv = (AppCompatImageView) j_2.c(id, view);
                                if (languageIv != null) {
                                    id = R.id.loginTv;
                                    TextView loginTv = (TextView) j_2.c(id, view);
                                    if (loginTv != null) {
                                        id = R.id.logoIv;
                                        AppCompatImageView logoIv = (AppCompatImageView) j_2.c(id, view);
                                        if (logoIv != null) {
                                            id = R.id.mainView;
                                            if ((ConstraintLayout) j_2.c(id, view) != null) {
                                                // The root view must be a ScrollView, or this cast
                                                // throws.
                                                ScrollView root = (ScrollView) view;
                                                id = R.id.topBg;
                                                if ((AppCompatImageView) j_2.c(id, view) != null) {
                                                    id = R.id.versionTv;
                                                    TextView versionTv = (TextView) j_2.c(id, view);
                                                    if (versionTv != null) {
                                                        return new IDSettingBinding(root, idEt, idIv, idLl, idTipTv,
                                                                joinBtn, languageIv, loginTv, logoIv, versionTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the first view that came back null, so the exception names the missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * IdSettingClickListener kind 0 is on the join button, kind 1 on the login text and kind 2 on
     * the language icon. The text watcher and the editor action listener both get this activity.
     */
    @Override
    public final void initListener() {
        ((IDSettingBinding) wkVBinding).idEt.addTextChangedListener(new TextWatcherAdapter(this, 8));

        ((IDSettingBinding) wkVBinding).idEt.setOnEditorActionListener(new EditorActionListener(this, 2));

        ((IDSettingBinding) wkVBinding).joinBtn.setOnClickListener(new IdSettingClickListener(this, 0));

        ((IDSettingBinding) wkVBinding).loginTv.setOnClickListener(new IdSettingClickListener(this, 1));

        ((IDSettingBinding) wkVBinding).languageIv.setOnClickListener(new IdSettingClickListener(this, 2));
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // getWindow() can return null, so it is checked before being passed on.
        if (window != null) {
            androidx.camera.core.c_2.w(window);
        }

        ((IDSettingBinding) wkVBinding).joinBtn.setEnabled(false);
        ((IDSettingBinding) wkVBinding).joinBtn.setAlpha(0.5f);
        ((IDSettingBinding) wkVBinding).loginTv.setEnabled(false);
        ((IDSettingBinding) wkVBinding).loginTv.setAlpha(0.5f);

        // Both buttons start disabled at half alpha with a grey border, the same as
        // updateJoinButtons' empty state.
        applyInputStroke(R.color.light_grey);

        String lastId = (String) null;

        BootInfo bootInfo = AppConfig.getBootInfo();

        // A saved boot info with a non-empty ID fills the field, then updateJoinButtons is called
        // so the buttons match the restored text.
        if (bootInfo != null && !TextUtils.isEmpty(bootInfo.getId())) {
            ((IDSettingBinding) wkVBinding).idEt.setText(bootInfo.getId());
            updateJoinButtons();
        }

        if (!TextUtils.isEmpty(lastId)) {
            ((IDSettingBinding) wkVBinding).idTipTv.setVisibility(View.GONE);
            ((IDSettingBinding) wkVBinding).idLl.setVisibility(View.GONE);
            ((IDSettingBinding) wkVBinding).logoIv.setVisibility(View.VISIBLE);
            ((IDSettingBinding) wkVBinding).logoIv.setImageResource(placeholderIcon);
            ((IDSettingBinding) wkVBinding).joinBtn.setText(R.string.join_and_start);
            ((IDSettingBinding) wkVBinding).joinBtn.setEnabled(true);
            ((IDSettingBinding) wkVBinding).joinBtn.setAlpha(1);
            ((IDSettingBinding) wkVBinding).loginTv.setEnabled(true);
            ((IDSettingBinding) wkVBinding).loginTv.setAlpha(1);
        }

        // If the lookup fails, version stays empty and the label shows "V".
        String version = "";
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            version = packageInfo.versionName;
        }
        ((IDSettingBinding) wkVBinding).versionTv.setText("V" + version);
    }

    /**
     * Has two states, chosen only by whether the field is empty. Whitespace counts as text, so " "
     * enables both buttons, switches the border to dark and shows the active icon. Empty text
     * returns to grey, the inactive icon and both buttons disabled at alpha 0.5.
     */
    public final void updateJoinButtons() {
        String text = ((IDSettingBinding) wkVBinding).idEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            applyInputStroke(R.color.light_grey);
            ((IDSettingBinding) wkVBinding).idIv.setImageResource(R.drawable.ic_server_id_n);
            ((IDSettingBinding) wkVBinding).joinBtn.setEnabled(false);
            ((IDSettingBinding) wkVBinding).joinBtn.setAlpha(0.5f);
            ((IDSettingBinding) wkVBinding).loginTv.setEnabled(false);
            ((IDSettingBinding) wkVBinding).loginTv.setAlpha(0.5f);
        } else {
            applyInputStroke(R.color.colorDark);
            ((IDSettingBinding) wkVBinding).idIv.setImageResource(R.mipmap.ic_server_id);
            ((IDSettingBinding) wkVBinding).joinBtn.setEnabled(true);
            ((IDSettingBinding) wkVBinding).joinBtn.setAlpha(1.0f);
            ((IDSettingBinding) wkVBinding).loginTv.setEnabled(true);
            ((IDSettingBinding) wkVBinding).loginTv.setAlpha(1f);
        }
    }

    public final void joinWithId(boolean joinAndStart) {

        // The shared Retrofit reference is cleared before the new lookup starts.
        SslHelper.retrofitHolder.retrofit = null;

        PopupConfig config = this.loadingPopup.c;
        // While the lookup runs, the loading popup can be closed neither by a touch outside nor by
        // the back key.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = false;

        loadingPopup.q();

        this.loadingPopup.v(getString(R.string.id_joining));

        String inputId = ((IDSettingBinding) wkVBinding).idEt.getText().toString();

        if (TextUtils.isEmpty(inputId)) {
            inputId = "";
        }

        String finalInputId = inputId;

        // The raw input goes to AppHelper, while the request gets realId. For example, empty input
        // skips StringUtils.convert and sends "".
        AppHelper.getInstance().quaternary = finalInputId;

        String realId = "";
        if (!TextUtils.isEmpty(finalInputId)) {
            realId = StringUtils.convert(finalInputId);
        }

        ServerIDManager.getInstance().requestServerInfo(realId, new ChannelMemberCallback(this, joinAndStart));

    }

    /**
     * The stroke is recoloured only when idLl's background is a GradientDrawable; any other
     * background is left as it is. The width is 1dp converted to pixels.
     */
    public final void applyInputStroke(int colorRes) {
        Drawable background = ((IDSettingBinding) wkVBinding).idLl.getBackground();
        if (background != null && background instanceof GradientDrawable) {
            ((GradientDrawable) ((IDSettingBinding) wkVBinding).idLl.getBackground())
                    .setStroke(DisplayUtils.dp2px(1.0F), ColorUtils.getColor(this, colorRes));
        }
    }
}
