// Stand-in for ExoPlayer (not served here): callback of a sequenceable loader.
package ea;

/** Told by source (d) that it wants to continue loading. */
public interface u0_2<T> {
    void d(T source);
}
