package surface;

/** Runs when a surface output's use is complete: kind 1 closes the edge it came from. */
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
