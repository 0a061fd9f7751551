// Stand-in for Kotlin reflection (not served here): transform rendering a value parameter by name.
package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;

/** Renders a value parameter by its name; z is the shared instance. */
public class c_2 implements Function1<Object, CharSequence> {
    public static final c_2 z = new c_2();

    @Override public CharSequence invoke(Object o) { return String.valueOf(o); }
}
