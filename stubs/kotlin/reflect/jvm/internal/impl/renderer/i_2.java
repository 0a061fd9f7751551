// Stand-in for Kotlin reflection (not served here): renders declarations as Kotlin source text.
package kotlin.reflect.jvm.internal.impl.renderer;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

/** Descriptor renderer: writes declarations as Kotlin-like text into a StringBuilder. */
public class i_2 {
    /** Rendering options. */
    public final m_2 a = new m_2();
    private final Set<DescriptorRendererModifier> modifiers = EnumSet.allOf(DescriptorRendererModifier.class);
    private boolean startFromName;
    private boolean verbose;

    public boolean p() { return startFromName; }
    public boolean s() { return verbose; }
    public Set<DescriptorRendererModifier> o() { return modifiers; }

    /** A keyword as written. */
    public String F(String keyword) { return keyword; }

    /** A name, escaped with backticks when it is not a plain identifier. */
    public String L(Object name, boolean rootRenderedElement) {
        String s = String.valueOf(name);
        return s.matches("[A-Za-z_][A-Za-z0-9_]*") ? s : "`" + s + "`";
    }

    /** A type as text. */
    public String U(Object type) { return String.valueOf(type); }

    /** Appends a separating space unless the text already ends with one. */
    public static void T(StringBuilder sb) {
        int n = sb.length();
        if (n == 0 || sb.charAt(n - 1) != ' ') sb.append(' ');
    }

    /** Default modality of a declaration. */
    public static Modality t(Object descriptor) { return Modality.FINAL; }

    /** Renders a property declaration. */
    public static void l(i_2 renderer, Object property, StringBuilder sb) {
        sb.append(renderer.F("val")).append(' ').append(renderer.L(property, true));
    }

    public void z(Collection<?> contextReceivers, StringBuilder sb) {
        if (contextReceivers == null || contextReceivers.isEmpty()) return;
        sb.append("context(");
        int i = 0;
        for (Object r : contextReceivers) { if (i++ > 0) sb.append(", "); sb.append(U(r)); }
        sb.append(") ");
    }

    /** Annotations (none are tracked). */
    public void w(StringBuilder sb, Object annotated, Object target) {}

    /** Writes the visibility; true when something was written. */
    public boolean d0(Object visibility, StringBuilder sb) {
        if (visibility == null || !modifiers.contains(DescriptorRendererModifier.VISIBILITY)) return false;
        sb.append(visibility).append(' ');
        return true;
    }

    /** Writes the modality unless it is the default. */
    public void I(Modality modality, StringBuilder sb, Modality defaultModality) {
        if (modality != null && modality != defaultModality && modifiers.contains(DescriptorRendererModifier.MODALITY))
            K(modality.name().toLowerCase(java.util.Locale.ROOT), sb, true);
    }

    /** Member modifiers such as external (none tracked). */
    public void H(Object descriptor, StringBuilder sb) {}

    /** Writes a modifier keyword followed by a space when present. */
    public void K(String modifier, StringBuilder sb, boolean present) {
        if (present) sb.append(F(modifier)).append(' ');
    }

    public void M(Object descriptor, StringBuilder sb, boolean rootRenderedElement) { sb.append(L(descriptor, rootRenderedElement)); }

    public void Z(StringBuilder sb, Collection<?> typeParameters, boolean withSpace) {
        if (typeParameters == null || typeParameters.isEmpty()) return;
        sb.append('<');
        int i = 0;
        for (Object p : typeParameters) { if (i++ > 0) sb.append(", "); sb.append(p); }
        sb.append('>');
        if (withSpace) sb.append(' ');
    }

    /** Context of a class such as its containing declaration (not tracked). */
    public void x(Object descriptor, StringBuilder sb) {}

    public void c0(StringBuilder sb, Collection<?> parameters, boolean synthesizedNames) {
        sb.append('(');
        int i = 0;
        for (Object p : parameters) { if (i++ > 0) sb.append(", "); sb.append(synthesizedNames ? "p" + (i - 1) : String.valueOf(p)); }
        sb.append(')');
    }

    /** Upper bounds of type parameters (written inline by Z). */
    public void e0(Collection<?> typeParameters, StringBuilder sb) {}

    /** Override marker (not tracked). */
    public void G(StringBuilder sb, Object descriptor) {}

    /** Member kind marker (verbose only, not tracked). */
    public void J(StringBuilder sb, Object descriptor) {}

    /** Expect/actual markers (not tracked). */
    public void P(StringBuilder sb, Object descriptor) {}

    /** Receiver type (not tracked). */
    public void R(StringBuilder sb, Object descriptor) {}

    /** Receiver after the name (not tracked). */
    public void S(StringBuilder sb, Object descriptor) {}
}
