package app.model;

import app.menu.MenuActionListener;

/** A message row in a selectable list: its check state and the listener for its menu. */
public class MessageItem {
    public boolean checked;
    public boolean checkable;
    public MenuActionListener menuListener;
}
