package app.viewer;

import app.media.MediaSupportHelper;

public abstract class ListenerHolder {
    /**
     * One MediaSupportHelper, built with 5, is shared and created when the class loads.
     */
    public static final MediaSupportHelper DEFAULT_LISTENER = new MediaSupportHelper(5);
}
