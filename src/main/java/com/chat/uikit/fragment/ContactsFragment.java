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

/** The contacts tab: its rows open the contact screens (new friend requests). */
public class ContactsFragment extends Fragment {
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView newFriends = new TextView(inflater.getContext());
        newFriends.setText(R.string.new_friends);
        newFriends.setPadding(32, 32, 32, 32);
        newFriends.setOnClickListener(v -> startActivity(new Intent(requireContext(), NewFriendsActivity.class)));
        rows.addView(newFriends);
        return rows;
    }
}
