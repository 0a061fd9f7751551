package app.subtitle;

/** An action run when a menu entry is chosen. */
public interface MenuAction {
    void onClick();
}
