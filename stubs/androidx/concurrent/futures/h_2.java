// Stand-in for androidx.concurrent (not served here): Completer: completes the future made by a resolver.
package androidx.concurrent.futures;

/** Completer of a future; c is a future that completes when the main one is cancelled. */
public class h_2 {
    public final k_2 future = new k_2();
    public k_2 c = new k_2();
    public Object tag;

    public boolean a(Object value) { return future.set(value); }

    public boolean b(Throwable t) { return future.setException(t); }

    public boolean d() { c.set(null); return future.cancel(true); }
}
