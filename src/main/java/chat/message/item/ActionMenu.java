/*
 * Holds the text view and bubble of one message together with a menu that addMenuItem builds up,
 * plus display settings that start from fixed defaults.
 */
package chat.message.item;

import android.util.Pair;

import androidx.emoji2.widget.EmojiTextView;

import com.chat.base.views.BubbleLayout;

import java.util.LinkedList;

public final class ActionMenu {
    public final BubbleLayout bubbleView;
    public final EmojiTextView contentView;
    public final LinkedList menuItems = new LinkedList();
    public final LinkedList menuActions = new LinkedList();
    public boolean showMenu;
    public int backgroundColor = -15500842;
    public int textColor = -5250572;
    public float textSize = 24;
    public boolean enabled = true;
    public int menuWidth;

    public ActionMenu(EmojiTextView messageContentView, BubbleLayout bubbleView) {
        this.contentView = messageContentView;
        this.bubbleView = bubbleView;
    }

    /**
     * Appends to both lists together, so index i of menuItems (the id paired with the string
     * resolved through the content view's resources) lines up with index i of menuActions.
     */
    public final void addMenuItem(int itemId, int textRes, ClickAction clickAction) {
        this.menuItems.add(new Pair<Object, Object>(itemId, this.contentView.getContext().getResources().getString(textRes)));
        this.menuActions.add(clickAction);
    }
}
