package surface;

/** Runs when a surface output's use is complete (it was closed): kind 1 unlinks it from its edge, which may then take another. */
public class SurfaceCallback implements Runnable {
    public final SurfaceEdge edge;
    public final int kind;

    public SurfaceCallback(SurfaceEdge edge, int kind) {
        this.edge = edge;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) edge.consumer = null;
    }
}
