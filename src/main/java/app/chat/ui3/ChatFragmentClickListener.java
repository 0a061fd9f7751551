/*
 * Handles clicks on chat fragment views, with the action code fixed at construction choosing the
 * response. Code 0 opens ContactsActivity, 1 calls onSecondaryActionClick, 2 dispatches a
 * show_pc_login_view event with the activity, and any other value calls onDefaultActionClick.
 */
package app.chat.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.fragment.ChatFragment;

import events.EventBus;

public final class ChatFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;

    public ChatFragmentClickListener(ChatFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                Context context = fragment.getActivity();
                // getActivity is used directly as the Context, so the fragment must be attached
                // when the click arrives.
                context.startActivity(new Intent(context, ContactsActivity.class));
                break;
            case 1:
                ChatFragment.onSecondaryActionClick(fragment);
                break;
            case 2:
                EventBus.instance.dispatch(fragment.getActivity(), "show_pc_login_view");
                break;
            default:
                ChatFragment.onDefaultActionClick(fragment);
                break;
        }
    }
}
