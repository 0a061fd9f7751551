package startup;

import androidx.camera.core.impl.j1_2;

import java.util.ArrayList;

import camera.CameraBootstrap;

/** Takes a value at start; kind 1 takes the camera quirk settings and sets the device's quirks. */
public final class InitCallback implements androidx.core.util.a_2<Object> {
    public final int kind;

    public InitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            // The stand-in camera device has no known quirks.
            CameraBootstrap.sharedValue = new j1_2(new ArrayList<>());
        }
    }
}
