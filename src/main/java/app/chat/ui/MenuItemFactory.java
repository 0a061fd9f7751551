/*
 * Builds one menu entry on each invoke, and kind chooses which: 0 gives a settings entry, 1 and 2
 * give contacts entries keyed "friend" and "group", and any other kind gives the chat toolbar item
 * keyed "wk_chat_toolbar_camera". Labels are read from the Application returned by the owner's
 * appReference when invoke runs. Each entry's click goes to a new ChatActionHandler on the same
 * owner with its own action number. The invoke argument is ignored.
 */
package app.chat.ui;

import android.app.Application;

import com.chat.uikit.R;

import app.events.Callback2;
import app.subtitle.ChatToolbarItem;
import app.subtitle.ContactsMenu;
import app.subtitle.SettingMenu;

public final class MenuItemFactory implements Callback2 {
    public final int kind;
    public final ChatModule owner;

    public MenuItemFactory(ChatModule owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object unused) {
        switch (kind) {
            case 0:
                ChatModule owner = this.owner;
                return new SettingMenu(R.mipmap.icon_notice, ((Application) owner.appReference.get()).getString(R.string.new_msg_notice), new ChatActionHandler(owner, 28));
            case 1:
                owner = this.owner;
                return new ContactsMenu("friend", R.mipmap.icon_new_friend, ((Application) owner.appReference.get()).getString(R.string.new_friends), new ChatActionHandler(owner, 18));
            case 2:
                owner = this.owner;
                return new ContactsMenu("group", R.mipmap.icon_groups, ((Application) owner.appReference.get()).getString(R.string.groups), new ChatActionHandler(owner, 20));
            default:
                owner = this.owner;
                return new ChatToolbarItem("wk_chat_toolbar_camera", R.drawable.ic_chat_toolbar_camera, -1, null, new ChatActionHandler(owner, 25));
        }
    }
}
