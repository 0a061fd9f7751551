package racing;

import com.chat.base.racing.models.BootInfo;

/** Receives the boot (server routing) info once loaded. */
public interface BootInfoCallback {
    void onBootInfo(BootInfo bootInfo);
}
