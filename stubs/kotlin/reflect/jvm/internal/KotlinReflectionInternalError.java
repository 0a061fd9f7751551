// Stand-in for kotlin.reflect library (not served here): KotlinReflectionInternalError.
package kotlin.reflect.jvm.internal;

/** KotlinReflectionInternalError. */
public class KotlinReflectionInternalError extends RuntimeException {
    public KotlinReflectionInternalError() { super(); }
    public KotlinReflectionInternalError(String message) { super(message); }
    public KotlinReflectionInternalError(Throwable cause) { super(cause); }
}
