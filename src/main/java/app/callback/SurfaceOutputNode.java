package app.callback;

import androidx.camera.core.impl.x;

import java.util.Map;

import app.surface.SurfaceLink;

/** A node of the camera's surface graph that connects an input to an output (BatchRunnable kind 0). */
public interface SurfaceOutputNode {
    void connectOutput(x input, x output, SurfaceLink inLink, SurfaceLink outLink, Map.Entry entry);
}
