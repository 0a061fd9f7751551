/*
 * Screen that shows the web login address with copy and scan actions. initView fills the address
 * and description from AppConfig's web_url, builds the web-side name from app_name, styles the
 * copy icon and sets the image. The copy icon gets ClickDispatcher kind 28. The scan row gets
 * MenuClickListener kind 3, which is built without a reference to this activity. Every method that
 * reads wkVBinding needs getViewBinding to have produced a WebLoginBinding.
 */
package com.chat.login.ui;

import app.dispatch.ClickDispatcher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;

import c2.a_2;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.login.R;

import app.chat.ui2.MenuClickListener;

import bindings.WebLoginBinding;

import org.telegram.ui.Components.RLottieImageView;

import app.style.ButtonStyler;

public class WKWebLoginActivity extends WKBaseActivity {
    /** Flag value of the scan entry (MenuClickListener kind 3). */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final a_2 getViewBinding() {
        // Inflated without a parent. The six views are checked in order, with id tracking the last
        // one tried. The root must be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.act_web_login_layout, null, false);
        int id = R.id.copyIv;
        AppCompatImageView copyIv = (AppCompatImageView) j_2.c(id, view);
        if (copyIv != null) {
            id = R.id.imageView;
            RLottieImageView imageView = (RLottieImageView) j_2.c(id, view);
            if (imageView != null) {
                id = R.id.nameTv;
                TextView nameTv = (TextView) j_2.c(id, view);
                if (nameTv != null) {
                    id = R.id.scanLayout;
                    LinearLayout scanLayout = (LinearLayout) j_2.c(id, view);
                    if (scanLayout != null) {
                        id = R.id.urlTv;
                        TextView urlTv = (TextView) j_2.c(id, view);
                        if (urlTv != null) {
                            id = R.id.webLoginDescTv;
                            TextView webLoginDescTv = (TextView) j_2.c(id, view);
                            if (webLoginDescTv != null) {
                                return new WebLoginBinding((LinearLayout) view, copyIv, imageView, nameTv, scanLayout,
                                        urlTv, webLoginDescTv);
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((WebLoginBinding) wkVBinding).copyIv.setOnClickListener(new ClickDispatcher(this, 28));

        ((WebLoginBinding) wkVBinding).scanLayout.setOnClickListener(new MenuClickListener(3));
    }

    /**
     * web_url is read from AppConfig.getConfig() twice: once shown as it is in urlTv, and once
     * formatted into web_scan_login_desc.
     */
    @Override
    public final void initView() {
        ((WebLoginBinding) wkVBinding).urlTv.setText(AppConfig.getConfig().web_url);
        ((WebLoginBinding) wkVBinding).webLoginDescTv
                .setText(String.format(getString(R.string.web_scan_login_desc), AppConfig.getConfig().web_url));
        ((WebLoginBinding) wkVBinding).nameTv
                .setText(String.format(getString(R.string.web_side), getString(R.string.app_name)));
        // ButtonStyler styles the copy icon after the text fields are filled.
        ButtonStyler.applyStyle(((WebLoginBinding) wkVBinding).copyIv);
        ((WebLoginBinding) wkVBinding).imageView.setImageResource(R.mipmap.ic_web_login);
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        // The title comes from the web_page string, not from the app name.
        tvTitle.setText(getString(R.string.web_page));
    }


}
