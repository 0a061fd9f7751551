// Stand-in for Kotlin reflection (not served here): modifiers a renderer may print.
package kotlin.reflect.jvm.internal.impl.renderer;

/** Modifiers the descriptor renderer may print. */
public enum DescriptorRendererModifier { VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN, VALUE }
