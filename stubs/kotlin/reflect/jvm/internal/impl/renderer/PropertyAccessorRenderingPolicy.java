// Stand-in for Kotlin reflection (not served here): how property accessors are rendered.
package kotlin.reflect.jvm.internal.impl.renderer;

/** How property accessors are rendered. */
public enum PropertyAccessorRenderingPolicy { PRETTY, DEBUG, NONE }
