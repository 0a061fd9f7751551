// Stand-in for Kotlin reflection (not served here): a lock used by the storage manager.
package kotlin.reflect.jvm.internal.impl.storage;

/** Lock guarding lazily computed values. */
public interface m_2 {
    void lock();
    void unlock();
}
