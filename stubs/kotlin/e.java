// Stand-in for the Kotlin standard library's lazy builders (LazyKt) under the obfuscated name the code calls.
package kotlin;

import kotlin.jvm.functions.Function0;

/** b: lazy(mode, initializer); c: lazy(initializer), synchronized. */
public final class e {
    private e() {
    }

    @SuppressWarnings("unchecked")
    public static <T> c_2<T> b(LazyThreadSafetyMode mode, Function0<?> initializer) {
        Lazy<T> lazy = LazyKt.lazy(mode, (Function0<T>) initializer);
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static <T> c_2<T> c(Function0<?> initializer) {
        return b(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
