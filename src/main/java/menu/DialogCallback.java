package menu;

/** Choice made in a dialog: 1 accepts, anything else declines. */
public interface DialogCallback {
    void onClick(int which);
}
