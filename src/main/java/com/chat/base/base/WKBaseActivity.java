package com.chat.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.impl.LoadingPopupView;

import app.dispatch2.PopupConfig;

/** Base screen: inflates the view binding, wires the title bar and runs the init hooks in order. */
public abstract class WKBaseActivity<VB> extends AppCompatActivity {
    public VB wkVBinding;
    public LoadingPopupView loadingPopup;

    public abstract VB getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleStatusBarMode();
        loadingPopup = new LoadingPopupView(this);
        loadingPopup.c = new PopupConfig();
        wkVBinding = getViewBinding();
        setContentView(rootOf(wkVBinding));
        initPresenter();
        initView();
        TextView titleTv = findViewById(com.chat.base.R.id.titleTv);
        if (titleTv != null) setTitle(titleTv);
        View backIv = findViewById(com.chat.base.R.id.backIv);
        if (backIv != null) backIv.setOnClickListener(v -> finish());
        Button rightBtn = findViewById(com.chat.base.R.id.rightBtn);
        String rightText = rightBtn == null ? "" : getRightBtnText(rightBtn);
        if (!android.text.TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(v -> rightButtonClick());
        }
        initListener();
        initData();
    }

    /** Root view of a binding: c2.a_2.getRoot(), or a getRoot() method found by reflection. */
    static View rootOf(Object binding) {
        if (binding instanceof c2.a_2) return ((c2.a_2) binding).getRoot();
        if (binding instanceof View) return (View) binding;
        try {
            return (View) binding.getClass().getMethod("getRoot").invoke(binding);
        } catch (Exception e) {
            throw new IllegalStateException("View binding without a root: " + binding, e);
        }
    }

    /** Shows adapter in recyclerView as a vertical list. */
    public void initAdapter(androidx.recyclerview.widget.RecyclerView recyclerView,
                            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void initPresenter() {}

    public void initView() {}

    public void initListener() {}

    public void initData() {}

    /** Fills the title bar text; screens override it. */
    public void setTitle(TextView titleTv) {}

    public void rightButtonClick() {}

    public String getRightBtnText(Button rightBtn) {
        return "";
    }

    public void hideLoading() {
        if (loadingPopup != null) loadingPopup.d();
    }

    /** Styles the status bar; screens override it. */
    public void toggleStatusBarMode() {}

    /** Opens url in the in-app browser (agreement, privacy policy). */
    public void showWebView(String url) {
        Intent intent = new Intent(this, com.chat.base.act.WKWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void showToast(String msg) {
        if (msg != null && msg.length() > 0) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the string resource resId as a short toast. */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** Reads a Parcelable extra of the given class, null when missing or of another type. */
    public <T> T getParcelableExtraSafe(Intent intent, String key, Class<T> cls) {
        if (intent == null) return null;
        Object value = intent.getParcelableExtra(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
