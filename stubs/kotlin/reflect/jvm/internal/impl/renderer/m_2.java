// Stand-in for Kotlin reflection (not served here): options of the descriptor renderer.
package kotlin.reflect.jvm.internal.impl.renderer;

/** Renderer options; each field is one option, read with a(options, Y[index]). */
public class m_2 {
    /** Names of the options, by index. */
    public static final String[] Y = new String[48];

    static {
        for (int i = 0; i < Y.length; i++) Y[i] = "option" + i;
    }

    /** One renderer option holding its current value. */
    public static final class Option {
        public Object value;

        public Option(Object value) { this.value = value; }

        /** The option's value (options and property name are only the delegate context). */
        public Object a(Object options, Object property) { return value; }
    }

    public final Option g = new Option(false);
    public final Option i = new Option(true);
    public final Option k = new Option(false);
    public final Option l = new Option(false);
    public final Option o = new Option(false);
    public final Option q = new Option(false);
    public final Option x = new Option(false);
    public final Option A = new Option(true);
    public final Option G = new Option(true);
    public final Option H = new Option(PropertyAccessorRenderingPolicy.DEBUG);
    public final Option O = new Option(false);
    public final Option P = new Option(false);
    public final Option T = new Option(true);
}
