package menu;

/** An action of a long-press menu; popup is the popup the menu was opened from. */
public class LongPressAction {
    public Object popup;
}
