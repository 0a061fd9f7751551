package app.rx;

/** Holds the two parts (e, f) a pooled object is built from each time the pool needs a new one. */
public class n_2 {
    public final Object e;
    public final Object f;

    public n_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }
}
