package surface;

import android.util.Size;

/** A processing node of the camera surface graph with its output spec. */
public class SurfaceNode {
    /** Output specification of the node. */
    public static class Spec {
        public final Size size;

        public Spec(Size size) {
            this.size = size;
        }
    }

    public final Spec spec;

    public SurfaceNode(Size size) {
        this.spec = new Spec(size);
    }
}
