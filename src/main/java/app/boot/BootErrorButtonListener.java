package app.boot;

/** Marks the holder of the boot error popup's buttons: the server ID and the screen to act on. */
public interface BootErrorButtonListener {
}
