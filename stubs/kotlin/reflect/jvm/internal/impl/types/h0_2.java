// Stand-in for Kotlin reflection (not served here): attributes attached to a type.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

/** Attributes of a type, combined from a list; e is the empty set. */
public class h0_2 {
    public static final h0_2 e = new h0_2(Collections.emptyList());
    public final List<h0_2> parts;

    public h0_2(List<h0_2> parts) { this.parts = parts; }
}
