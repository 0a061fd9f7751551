package picker;

/** Launches the image picker/camera for a host screen and remembers the camera output uri. */
public class ImagePickLauncher {
    /** The screen holder that asked for the image. */
    public final Object host;
    /** Where the camera writes its picture, if the camera was used. */
    public Object cameraUri;

    public ImagePickLauncher(Object host) {
        this.host = host;
    }
}
