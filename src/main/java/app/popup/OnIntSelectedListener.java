package app.popup;

/** An option picked by its index. */
public interface OnIntSelectedListener {
    void onSelected(int index);
}
