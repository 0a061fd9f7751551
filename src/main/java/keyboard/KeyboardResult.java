package keyboard;

/** Result of a keyboard panel: the text entered and whether it was sent. */
public class KeyboardResult {
    public String text;
    public boolean sent;
}
