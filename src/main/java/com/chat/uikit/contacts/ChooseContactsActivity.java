package com.chat.uikit.contacts;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.content.Intent;

import com.chat.uikit.base.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/** Picks contacts; the chosen uids are returned under "uids" (and "uid" for a single choice). */
public class ChooseContactsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final ItemListAdapter<Object> adapter = new ItemListAdapter<>();
    public final List<Object> contacts = new ArrayList<>();
    public final ArrayList<String> selectedUids = new ArrayList<>();
    public boolean singleChoose;

    /** Hides the confirm action of the title bar. */
    public void hideTitleRightView() {
        binding.titleTv.setCompoundDrawables(null, null, null, null);
    }

    /** Returns the chosen uids to the caller and closes. */
    public void confirmSelection() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("uids", selectedUids);
        if (!selectedUids.isEmpty()) intent.putExtra("uid", selectedUids.get(0));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        singleChoose = getIntent().getBooleanExtra("singleChoose", false);
    }

    public void initListener() {
    }
}
