package utils;

/** Click on a dialog button: 1 for confirm, 0 for cancel. */
public interface DialogClickListener {
    void onClick(int which);
}
