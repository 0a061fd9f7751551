// Stand-in for Kotlin reflection (not served here): annotations of a declaration.
package vf;

import java.util.ArrayList;
import java.util.List;

/** Annotations attached to a declaration. */
public class g_2 {
    public final List<Object> annotations = new ArrayList<>();
}
