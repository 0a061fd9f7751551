// Stand-in for Kotlin reflection's ClassDescriptor (obfuscated, not served here).
package xf;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

/** Describes a Kotlin class for the renderer. */
public interface y_2 {
    ClassKind l();
    /** Context receivers. */
    Collection<?> C0();
    Object getVisibility();
    Modality e();
    /** Inner class. */
    boolean E();
    /** Data class. */
    boolean E0();
    boolean isInline();
    /** Value class. */
    boolean f();
    /** Fun interface. */
    boolean w();
    /** Companion object. */
    boolean r();
    /** Containing declaration, if it is a class. */
    y_2 i_4();
    g_2 getName();
    /** Declared type parameters. */
    List<?> o();
    /** Primary constructor or null. */
    i_2 K();
    /** Default type. */
    Object m();
    TypeConstructor q();
}
