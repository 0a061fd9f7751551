package app.menu;

/** Told when the chosen item of a picker changes. */
public interface SelectionUpdateListener {
}
