// Stand-in for an obfuscated lambda class of the app's build, filed under a library package: the
// initializers of the download service's lazies.
package androidx.sqlite.db.framework;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** 8: the download service; 9: tasks by URL; 10: callbacks by URL; 11: the main-thread handler; 12: the HTTP client. */
public final class c_2 implements Function0<Object> {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return new app.download3.UploadServices();
            case 9:
            case 10:
                return new ConcurrentHashMap<>();
            case 11:
                return new android.os.Handler(android.os.Looper.getMainLooper());
            default:
                return new okhttp3.OkHttpClient();
        }
    }
}
