package app.ui2;

/** Marker role of the shared task dispatcher; its callers use no member of it. */
public interface z0_2 {
}
