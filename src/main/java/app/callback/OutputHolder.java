package app.callback;

import app.surface.SurfaceLink;
import java.util.Map;

/** The output surfaces of a processing node, by output config (null until connected). */
public class OutputHolder {
    public Map<Object, SurfaceLink> outputs;
}
