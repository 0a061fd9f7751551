// Stand-in for Kotlin reflection's PropertyDescriptorImpl (obfuscated, not served here).
package xf;

/** A property: G the dispatch receiver, H the extension receiver (or null), p whether it is a var. */
public class h0_2 {
    public Object G;
    public Object H;
    public boolean p;
    public final String name;

    public h0_2(String name, boolean mutable, Object dispatchReceiver, Object extensionReceiver) {
        this.name = name;
        this.p = mutable;
        this.G = dispatchReceiver;
        this.H = extensionReceiver;
    }

    @Override public String toString() { return name; }
}
