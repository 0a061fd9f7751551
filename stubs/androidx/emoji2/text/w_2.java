// Stand-in for androidx.emoji2 library (not served here): w_2, the font-request metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import java.util.concurrent.Executor;

/** Looks up the emoji font provider on executor f (guarded by lock d) and reports it to the callback. */
public class w_2 implements k_2 {
    public final Object d = new Object();
    public Executor f;
    public final Context context;

    public w_2(Context context) {
        this.context = context;
    }

    @Override
    public void a(n_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        Runnable load = () -> {
            try {
                List<ResolveInfo> providers = context.getPackageManager()
                        .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
                if (providers.isEmpty()) {
                    callback.onFailed(new RuntimeException("No emoji font provider installed."));
                } else {
                    callback.onLoaded(providers.get(0).providerInfo);
                }
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        };
        if (executor != null) executor.execute(load); else new Thread(load, "EmojiCompatInitializer").start();
    }
}
