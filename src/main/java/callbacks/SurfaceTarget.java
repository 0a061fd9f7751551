package callbacks;

/** A surface processor node and which outputs it targets (bit flags, 2 = video capture). */
public class SurfaceTarget {
    public int targets;

    public SurfaceTarget(int targets) {
        this.targets = targets;
    }
}
