package accessibility;

/** An accessibility action: its id and optional label. */
public class AccessibilityAction {
    public final int id;
    public final CharSequence label;

    public AccessibilityAction(int id, CharSequence label) {
        this.id = id;
        this.label = label;
    }
}
