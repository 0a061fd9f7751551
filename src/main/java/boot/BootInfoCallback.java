package boot;

import com.chat.base.racing.models.BootInfo;

/** Receives the boot (server) info. */
public interface BootInfoCallback {
    void onBootInfo(BootInfo bootInfo);
}
