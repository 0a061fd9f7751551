package utils;

/** Confirmation (OK) action of a dialog or flow; the same action as a menu entry's (MenuAction). */
public interface ConfirmListener extends app.subtitle.MenuAction {
    @Override
    void onClick();
}
