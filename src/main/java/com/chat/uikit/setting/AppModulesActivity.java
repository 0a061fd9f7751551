package com.chat.uikit.setting;

import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.f_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.base.config.SharedConfig;
import com.chat.base.entity.AppModule;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.menu.ConfirmDialog;
import appmodules.AppModulesCallback;

/**
 * The server's optional app modules, one checkable row each; the user switches those of status 1
 * (2 and 0 are fixed on and off). A change is kept under "app_module", where the module list
 * reads the user's choices back, and leaving asks to restart the app.
 */
public class AppModulesActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final AppModulesCallback callback = new AppModulesCallback(this);
    /** Whether a module was switched since the screen opened. */
    public boolean changed;
    /** The modules, one checkable row each. */
    public final f_2 adapter = new f_2(android.R.layout.simple_list_item_multiple_choice, null) {
        @Override
        public void i(BaseViewHolder holder, Object item) {
            AppModule module = (AppModule) item;
            CheckedTextView row = holder.getView(android.R.id.text1);
            row.setText(module.name);
            row.setChecked(module.checked);
            row.setOnClickListener(v -> toggle(module));
        }
    };

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.titleTv.setText(R.string.app_modules);
        RecyclerView list = new RecyclerView(this);
        binding.content.addView(list);
        initAdapter(list, adapter);
    }

    @Override
    public void initData() {
        new CommonModel().getAppModules(callback);
    }

    void toggle(AppModule module) {
        if (module.status != 1) {
            showToast(getString(R.string.app_module_fixed, module.name));
            return;
        }
        module.checked = !module.checked;
        SharedConfig.getInstance().putString("app_module", JSON.toJSONString(adapter.getData()));
        changed = true;
        adapter.notifyDataSetChanged();
    }

    /** After a change: restart now (the callback's choice 1) or later. */
    @Override
    public void onBackPressed() {
        if (!changed) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog.show(this, getString(R.string.app_modules), getString(R.string.app_modules_restart), false,
                getString(R.string.later), getString(R.string.restart), which -> {
                    callback.onClick(which);
                    if (which != 1) finish();
                });
    }
}
