package com.chat.uikit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.base.config.AppConfig;
import com.chat.uikit.user.MyInfoActivity;

import events.EventBus;

/**
 * The "me" tab: a header row with the user's name that opens the own profile, then one row for
 * each entry the modules register in the personal_center category (points, wallet, ...), in their
 * sort order; a row opens its entry. A row's text is the string resource named after the entry's
 * sid. An entry that answers a menu item (the settings, the security) opens through that item's
 * click. The rows scroll when they outgrow the screen. The header shows the name as it is at each
 * resume (after a name change on the profile).
 */
public class MeFragment extends Fragment {
    public LinearLayout entries;
    private TextView header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entries = new LinearLayout(inflater.getContext());
        entries.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(inflater.getContext());
        header.setPadding(32, 32, 32, 32);
        header.setOnClickListener(v -> startActivity(new Intent(requireContext(), MyInfoActivity.class)));
        entries.addView(header);
        for (String sid : EventBus.INSTANCE.sidsOf("personal_center")) {
            TextView row = new TextView(inflater.getContext());
            int text = getResources().getIdentifier(sid, "string", requireContext().getPackageName());
            row.setText(text != 0 ? getString(text) : sid);
            row.setTag(sid);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                Object item = EventBus.INSTANCE.invokeEndpointBySid(null, sid);
                if (item instanceof app.subtitle.MenuItem) ((app.subtitle.MenuItem) item).click();
            });
            entries.addView(row);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(entries);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        header.setText(AppConfig.getUserInfo().name);
    }
}
