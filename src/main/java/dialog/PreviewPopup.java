package dialog;

/** An image preview popup; dismissAction closes it. */
public class PreviewPopup {
    public Runnable dismissAction;
}
