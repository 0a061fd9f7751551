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

    /** The screen that starts what the message rows open. */
    public android.content.Context getHostContext() {
        return activity;
    }

    /** A click on a text message that is a web address opens it in the in-app browser. */
    public void onTextContentClick(com.lorvevan.wukongim.msgmodel.WKTextContent content) {
        String text = content == null || content.content == null ? "" : content.content.trim();
        if (!android.util.Patterns.WEB_URL.matcher(text).matches()) return;
        activity.startActivity(new android.content.Intent(activity, com.chat.base.act.WKWebViewActivity.class)
                .putExtra("url", text.contains("://") ? text : "http://" + text));
    }
}
