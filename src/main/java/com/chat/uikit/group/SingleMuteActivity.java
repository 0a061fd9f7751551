package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.base.ItemListAdapter;

import mute.MuteOption;

/** Chooses how long one member is muted. */
public class SingleMuteActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Position of the chosen duration. */
    public static int selectedPosition;
    public final MuteAdapter adapter = new MuteAdapter();

    /** Mute durations; selected is the chosen one. */
    public static class MuteAdapter extends ItemListAdapter<MuteOption> {
        public MuteOption selected;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
