package webview;

/** Holds the pending WebView file-chooser callback while the picker activity is open. */
public final class FileChooserHolder {
    /** The shared chooser state. */
    public static final FileChooserHolder state = new FileChooserHolder();
    /** ValueCallback<Uri[]> waiting for the chosen files, or null. */
    public Object uploadCallback;

    private FileChooserHolder() {
    }
}
