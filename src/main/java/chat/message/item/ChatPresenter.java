package chat.message.item;

/** Presenter of a chat screen; c() gives its activity. */
public class ChatPresenter {
    public final android.app.Activity activity;

    public ChatPresenter(android.app.Activity activity) {
        this.activity = activity;
    }

    public android.app.Activity c() {
        return activity;
    }
}
