package notifications;

/** Big-text style of a notification. */
public class TextStyle {
    public CharSequence text;
    public CharSequence title;
}
