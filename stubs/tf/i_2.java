// Stand-in for Kotlin reflection (not served here): KotlinBuiltIns type checks.
package tf;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.w_2;

/** Checks whether a type is one of the built-in classes, by the name of its classifier. */
public final class i_2 {
    private i_2() {}

    private static String name(Object type) {
        if (type instanceof w_2 && ((w_2) type).S() != null) {
            ClassifierDescriptor c = ((w_2) type).S().a();
            if (c != null) return String.valueOf(c);
        }
        return String.valueOf(type);
    }

    private static boolean is(Object type, String fqName) {
        String n = name(type);
        return n.equals(fqName) || n.equals(fqName.substring(fqName.lastIndexOf('.') + 1));
    }

    /** Whether the type is Nothing. */
    public static boolean F(Object type) {
        return is(type, "kotlin.Nothing");
    }

    /** Whether the type is Any or Any?. */
    public static boolean y(w_2 type) {
        return is(type, "kotlin.Any") || is(type, "kotlin.Any?");
    }

    /** Whether the type is the non-null class named fqName. */
    public static boolean E(Object type, String fqName) {
        return is(type, fqName);
    }
}
