package gif;

/** An animated GIF image; its state holds the frame source. */
public class AnimatedImage {
    /** Shared state of the image. */
    public static class State {
        public Object frameSource;
    }

    public final State state = new State();
}
