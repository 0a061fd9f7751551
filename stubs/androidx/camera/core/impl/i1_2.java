// Stand-in for CameraX (not served here): QuirkSettingsHolder, the observable quirk settings of the device.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

/** The default holder c; a is the observable of the current settings (none overridden here). */
public class i1_2 {
    public static final i1_2 c = new i1_2();

    public final Settings a = new Settings();

    /** Observable settings: d(executor, observer) adds an observer and hands it the current value. */
    public static class Settings {
        public final Map<String, Object> value = Collections.emptyMap();

        public void d(Executor executor, c1_2 observer) {
            executor.execute(() -> observer.h(value));
        }
    }
}
