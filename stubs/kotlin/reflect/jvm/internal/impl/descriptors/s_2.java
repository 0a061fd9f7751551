// Stand-in for Kotlin reflection (not served here): a function declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A function declaration; all queries default to a plain function with no modifiers. */
public interface s_2 {
    default List<?> n0() { return Collections.emptyList(); }
    default Object getVisibility() { return null; }
    default boolean isOperator() { return false; }
    default boolean isInfix() { return false; }
    default boolean isSuspend() { return false; }
    default boolean isInline() { return false; }
    /** Functions this one overrides. */
    default Collection<?> j() { return Collections.emptyList(); }
    /** Whether the function is tailrec. */
    default boolean J() { return false; }
    default boolean t0() { return false; }
    default boolean y0() { return false; }
    default List<?> getTypeParameters() { return Collections.emptyList(); }
    /** Value parameters. */
    default List<?> T() { return Collections.emptyList(); }
    /** Whether parameter names are synthesized. */
    default boolean z() { return false; }
    default kotlin.reflect.jvm.internal.impl.types.w_2 getReturnType() { return null; }
}
