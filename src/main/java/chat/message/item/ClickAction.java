/*
 * Callback with no arguments that ActionMenu stores beside each menu entry.
 */
package chat.message.item;

public interface ClickAction {
    void onClick();
}
