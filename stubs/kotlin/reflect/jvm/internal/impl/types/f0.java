// Stand-in for Kotlin reflection (not served here): a plain type projection.
package kotlin.reflect.jvm.internal.impl.types;

/** A projection of a type at a variance. */
public class f0 extends o0_2 {
    public final x0_2 type;
    public final Variance variance;

    public f0(x0_2 type, Variance variance) {
        this.type = type;
        this.variance = variance;
    }

    @Override
    public boolean c() { return false; }

    @Override
    public x0_2 b() { return type; }
}
