// Stand-in for androidx.concurrent (not served here): Resolver: starts work that later completes a completer.
package androidx.concurrent.futures;

/** Starts async work and returns a debug label; the work completes the given completer. */
public interface i_2 {
    Object g(h_2 completer);
}
