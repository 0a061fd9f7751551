// Stand-in for Kotlin reflection (not served here): a type projection.
package kotlin.reflect.jvm.internal.impl.types;

/** A type argument with its variance; c() tells a star projection, b() gives the type. */
public abstract class o0_2 {
    public abstract boolean c();

    public abstract x0_2 b();
}
