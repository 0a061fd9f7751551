package app.lazy;

import app.floatwindow.FixedFloatHelper;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g0_2;

/** Creates the lazy descriptor for a Java type parameter that the owning resolver declares, else null. */
public class TypeParameterFactory implements Function1<Object, Object> {
    private final FixedFloatHelper resolver;
    private final int kind;

    public TypeParameterFactory(FixedFloatHelper resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object typeParameter) {
        Map<?, ?> indices = (Map<?, ?>) resolver.webWindow;
        return indices != null && indices.containsKey(typeParameter) ? new g0_2() : null;
    }
}
