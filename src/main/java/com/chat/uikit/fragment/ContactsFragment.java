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
import com.chat.uikit.contacts.NewFriendsActivity;

/** The contacts tab: its rows open the contact screens (new friend requests, the contacts list). */
public class ContactsFragment extends Fragment {
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        row(R.string.new_friends, NewFriendsActivity.class);
        row(R.string.tab_contacts, com.chat.uikit.contacts.ContactsActivity.class);
        return rows;
    }

    private void row(int text, Class<?> screen) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
        rows.addView(row);
    }
}
