package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.j_2;
import kotlin.reflect.jvm.internal.impl.storage.k_2;

/** Shared parts of Java descriptor resolution; storage makes memoized lookups. */
public class ResolverComponents {
    public final Storage storage;

    public ResolverComponents(k_2 storageManager) { this.storage = new Storage(storageManager); }

    /** Wraps the storage manager with a memoizing factory whose results may be null. */
    public static class Storage {
        public final k_2 manager;

        public Storage(k_2 manager) { this.manager = manager; }

        public <K, V> j_2<K, V> memoizeNullable(Function1<K, V> compute) {
            return manager.d(compute);
        }
    }
}
