package markers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A two-argument callback (a Kotlin (Any?, Any?) -> Unit) that Java code invokes. */
public interface BiCallback extends Function2<Object, Object, Unit> {
}
