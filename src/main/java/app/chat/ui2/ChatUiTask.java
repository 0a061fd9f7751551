/*
 * Runs one chat screen step chosen by action. The steps are: finishing the screen, showing or
 * hiding the reminder, unread and pinned helper bars, refreshing the login user's membership,
 * redrawing the list, asking the server to clear unread counts, loading messages, or reloading
 * reminders. ChatEventListener queues actions 4 and 5 after a successful result. Action 7 hands a
 * ChatEventListener with action 22 to the clear request.
 */
package app.chat.ui2;

import android.widget.FrameLayout;

import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;

import message.CallStateHolder;
import state.ChannelRefresher;
import ui.UiUtils;
import app.menu.ListUtils;

public final class ChatUiTask implements Runnable {
    // Selects which chat screen task this runnable performs
    public final int action;
    public final ChatActivity activity;

    public ChatUiTask(ChatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                FrameLayout layout = (FrameLayout) activity.binding.chatHelperLayout.bottomRemindToHeaderLayout;
                boolean hasOtherReminders = ListUtils.isNotEmpty(activity.otherReminders);
                boolean hasReminders = ListUtils.isNotEmpty(activity.reminders);
                // Animates the bar using two flags: whether otherReminders is non-empty and
                // whether reminders is non-empty.
                UiUtils.animateVisibility(layout, hasOtherReminders, hasReminders, false);
                return;
            case 2:
                FrameLayout layout2 = (FrameLayout) activity.binding.chatHelperLayout.unreadBtnLayout;
                boolean hasUnread = activity.unreadCount > 0;
                UiUtils.animateVisibility(layout2, hasUnread, hasUnread, false);
                return;
            case 3:
                FrameLayout layout3 = (FrameLayout) activity.binding.chatHelperLayout.topPinnedLayout;
                ArrayList arrayList = activity.reminders;
                UiUtils.animateVisibility(layout3, ListUtils.isNotEmpty(arrayList), ListUtils.isNotEmpty(arrayList), false);
                return;
            case 4:
                WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(activity.channelId, activity.channelType, activity.loginUid);
                // The user counts as a member unless a record exists with isDeleted equal to 1; a
                // missing record still counts as a member.
                boolean isMember = !(member != null && member.isDeleted == 1);
                activity.setMemberState(isMember);
                ChannelRefresher.INSTANCE.refresh(activity.getChannel());
                activity.chatPanel.refresh();
                return;
            case 5:
                // The list's rows are drawn again (received group rows name their senders from the synced members).
                activity.chatAdapter.notifyDataSetChanged();
                return;
            case 6:
                FrameLayout layout4 = (FrameLayout) activity.binding.chatHelperLayout.unreadBtnLayout;
                // Actions 6 and 8 do the same thing: the first flag follows an unread count above
                // 0, and the second is always true.
                UiUtils.animateVisibility(layout4, activity.unreadCount > 0, true, false);
                return;
            case 7:
                // Sends the clear only while needClearUnread is set. Its callback, with action 22,
                // reaches the default branch of ChatEventListener.onResult, which drops the flag
                // after a 200 once unreadCount is 0.
                if (activity.needClearUnread) {
                    CallStateHolder.INSTANCE.clearUnread(activity.channelId, activity.channelType, activity.unreadCount, new ChatEventListener(activity, 22));
                    return;
                }
                return;
            case 8:
                FrameLayout layout5 = (FrameLayout) activity.binding.chatHelperLayout.unreadBtnLayout;
                UiUtils.animateVisibility(layout5, activity.unreadCount > 0, true, false);
                return;
            case 9:
                // Actions 9 and 10 differ only in loadMessages' first argument, 1 or 0.
                this.activity.loadMessages(1, false, 0L, false);
                return;
            case 10:
                this.activity.loadMessages(0, false, 0L, false);
                return;
            default:
                activity.refreshReminders();
                activity.refreshOtherReminders();
                return;
        }
    }
}
