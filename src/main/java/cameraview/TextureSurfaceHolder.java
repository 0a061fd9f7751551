package cameraview;

/** A TextureView preview: the surface request it is serving. */
public class TextureSurfaceHolder {
    public androidx.camera.core.a2_2 surfaceRequest;
}
