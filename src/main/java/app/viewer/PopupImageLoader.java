package app.viewer;

/** Loads the images of the image viewer popup. */
public class PopupImageLoader {
}
