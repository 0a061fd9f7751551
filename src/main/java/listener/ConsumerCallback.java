package listener;

import com.chat.base.entity.AppVersion;

/** Receives a checked app version. */
public interface ConsumerCallback {
    default void a(AppVersion version) {}
}
