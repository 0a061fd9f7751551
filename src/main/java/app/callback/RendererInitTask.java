/*
 * Calls completer.a(null) once the renderer set-up returns, and passes any RuntimeException thrown
 * by the set-up, or by that call, to completer.b.
 */
package app.callback;

import androidx.camera.core.x;
import androidx.concurrent.futures.h_2;
import java.util.Map;

/** Initialises a processor's GL renderer and completes the completer with the outcome. */
public class RendererInitTask implements Runnable {
    public final Object processor;
    public final x camera;
    public final Map<?, ?> shaderOverrides;
    public final h_2 completer;
    public final int kind;

    public RendererInitTask(Object processor, x camera, Map<?, ?> shaderOverrides, h_2 completer, int kind) {
        this.processor = processor;
        this.camera = camera;
        this.shaderOverrides = shaderOverrides;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // A processor of any other type is left untouched, but completer.a(null) still runs,
            // so the caller hears back either way.
            if (processor instanceof GlSurfaceProcessor) {
                ((GlSurfaceProcessor) processor).initRenderer(camera, shaderOverrides);
            }
            completer.a(null);
        } catch (RuntimeException e) {
            completer.b(e);
        }
    }
}
