// Stand-in for Glide (not served here): GifDrawable.
package gif;

/** An animated GIF; state holds its frame loader. */
public class GifDrawable {
    public final State state;

    public GifDrawable(GifFrameLoader frameLoader) {
        this.state = new State(frameLoader);
    }

    /** The drawable's shared state. */
    public static final class State {
        public final Object frameLoader;

        State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
