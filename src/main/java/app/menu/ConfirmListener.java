package app.menu;

/** Marks a handler that answers a confirmation dialog's actions. */
public interface ConfirmListener {
}
