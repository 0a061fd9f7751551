// Stand-in for androidx.emoji2 library (not served here): w_2, the font-request metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.core.provider.FontsContractCompat;
import java.util.List;
import java.util.concurrent.Executor;

/** Looks up the emoji font provider on executor f (guarded by lock d) and reports it to the callback. */
public class w_2 implements k_2 {
    public final Object d = new Object();
    public Executor f;
    /** The context fonts are looked up with. */
    public final Context a;
    /** The callback of the load in progress (null when none or cleaned up). */
    public n_2 h;

    public w_2(Context context) {
        this.a = context;
    }

    /** Fetches the emoji font from the provider: result code 1 when no provider is installed. */
    public FontsContractCompat.FontInfo c() {
        List<ResolveInfo> providers = a.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) return new FontsContractCompat.FontInfo(null, 1);
        return new FontsContractCompat.FontInfo(
                Uri.parse("content://" + providers.get(0).providerInfo.authority + "/emoji"), 0);
    }

    /** Ends the load: the callback is dropped. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    @Override
    public void a(n_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
            h = callback;
        }
        Runnable load = () -> {
            try {
                List<ResolveInfo> providers = a.getPackageManager()
                        .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
                if (providers.isEmpty()) {
                    callback.p(new RuntimeException("No emoji font provider installed."));
                } else {
                    callback.q(providers.get(0).providerInfo);
                }
            } catch (Throwable t) {
                callback.p(t);
            }
        };
        if (executor != null) executor.execute(load); else new Thread(load, "EmojiCompatInitializer").start();
    }
}
