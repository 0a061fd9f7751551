package utils;

/** Confirmation (OK) action of a dialog or flow. */
public interface ConfirmListener {
    void onClick();
}
