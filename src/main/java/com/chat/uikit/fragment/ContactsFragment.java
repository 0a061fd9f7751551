package com.chat.uikit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.uikit.R;

import app.chat.ui.MenuItemFactory;
import app.chat.ui.UserLimitHolder;
import app.subtitle.ContactsMenu;
import app.subtitle.MenuAction;

/**
 * The contacts tab: its rows open the contact screens (new friend requests, the contacts list, the
 * saved groups, the phone contacts). The new-friends and groups rows are the chat module's contacts entries
 * (MenuItemFactory kinds 1 and 2), tagged with their sid.
 */
public class ContactsFragment extends Fragment {
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        entry(1);
        row(R.string.tab_contacts, com.chat.uikit.contacts.ContactsActivity.class);
        entry(2);
        row(R.string.mail_list, com.chat.uikit.search.MailListActivity.class);
        return rows;
    }

    private void entry(int kind) {
        ContactsMenu menu = (ContactsMenu) new MenuItemFactory(UserLimitHolder.limits, kind).invoke(null);
        TextView row = new TextView(rows.getContext());
        row.setText(menu.text);
        row.setTag(menu.sid);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> ((MenuAction) menu.listener).onClick());
        rows.addView(row);
    }

    private void row(int text, Class<?> screen) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
        rows.addView(row);
    }
}
