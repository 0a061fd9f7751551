// Stand-in for CameraX (not served here): ProcessCameraProvider: binds use cases to a lifecycle.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.camera.core.UseCase;

/** Keeps the use cases bound to a lifecycle owner; g() unbinds all. Frames are not produced here. */
public class e {
    public final List<UseCase> bound = new ArrayList<>();
    public Object owner;

    public Object c(Object lifecycleOwner, androidx.camera.core.r selector, UseCase... useCases) {
        owner = lifecycleOwner;
        bound.addAll(Arrays.asList(useCases));
        return this;
    }

    public void g() { bound.clear(); owner = null; }
}
