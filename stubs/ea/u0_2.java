// Stand-in for ExoPlayer's SequenceableLoader.Callback (not served here).
package ea;

/** Told when a source wants to continue loading. */
public interface u0_2<T> {
    void d(T source);
}
