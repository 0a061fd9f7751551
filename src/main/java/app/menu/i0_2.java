package app.menu;

/** Marker type of helpers registered with the menu/camera code. */
public interface i0_2 {
}
