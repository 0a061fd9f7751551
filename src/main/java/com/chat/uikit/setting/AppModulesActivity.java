package com.chat.uikit.setting;

import android.widget.CheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.f_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.AppModule;
import com.chat.uikit.base.SimpleBinding;

/** Turns optional app modules on or off; a change restarts the app. */
public class AppModulesActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** The modules, one checkable row each. */
    public final f_2 adapter = new f_2(android.R.layout.simple_list_item_multiple_choice, null) {
        @Override
        public void i(BaseViewHolder holder, Object item) {
            AppModule module = (AppModule) item;
            holder.setText(android.R.id.text1, module.name);
            ((CheckedTextView) holder.getView(android.R.id.text1)).setChecked(module.checked);
        }
    };

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        RecyclerView list = new RecyclerView(this);
        binding.content.addView(list);
        initAdapter(list, adapter);
    }

    public void initListener() {
    }
}
