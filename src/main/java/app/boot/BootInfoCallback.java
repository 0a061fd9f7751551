package app.boot;

import com.chat.base.racing.models.BootInfo;

/** Receives the boot (server) info found by ServerIDManager; null when none was found. */
public interface BootInfoCallback {
    void f(BootInfo bootInfo);

    default void onBootInfo(BootInfo bootInfo) {
        f(bootInfo);
    }
}
