// Stand-in for Kotlin reflection (not served here): transform rendering one element with a renderer.
package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;

/** Renders one element (kind 1: a type) with the given renderer. */
public class f_2 implements Function1<Object, CharSequence> {
    private final i_2 renderer;
    private final int kind;

    public f_2(i_2 renderer, int kind) { this.renderer = renderer; this.kind = kind; }

    @Override public CharSequence invoke(Object o) { return kind == 1 ? renderer.U(o) : String.valueOf(o); }
}
