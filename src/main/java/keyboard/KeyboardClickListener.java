package keyboard;

/** Told which button of a keyboard/dialog was tapped. */
public interface KeyboardClickListener {
    default void onClick(int which) {}
}
