package popup;

/** A sheet of actions; onDismiss runs when it closes. */
public class ActionSheet {
    public final Runnable onDismiss;

    public ActionSheet(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }
}
