package app.contacts;

/** Callback of the contact picker; holds the picking screen. */
public class ContactPickCallback {
    public final Object activity;

    public ContactPickCallback(Object activity) {
        this.activity = activity;
    }
}
