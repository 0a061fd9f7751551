/*
 * Exposes one shared instance, fetched from kotlin.e.b in synchronized mode when the class loads.
 * Its fields come from kotlin.e.c, typed over a String-keyed DownloadTask map, a String-keyed
 * Triple map and an OkHttpClient.
 */
package app.download3;

import kotlin.LazyThreadSafetyMode;

public final class UploadServices {
    public static final UploadServices instance = (UploadServices) kotlin.e.b(LazyThreadSafetyMode.SYNCHRONIZED,
            new androidx.sqlite.db.framework.c_2(8)).getValue();

    public final kotlin.c_2<java.util.Map<String, DownloadTask>> apiLazy = kotlin.e.c(new androidx.sqlite.db.framework.c_2(9));

    public final kotlin.c_2<java.util.Map<String, kotlin.Triple<Object, Object, Object>>> retrofitLazy = kotlin.e.c(new androidx.sqlite.db.framework.c_2(10));

    public final kotlin.c_2<okhttp3.OkHttpClient> clientLazy;

    public UploadServices() {
        kotlin.e.c(new androidx.sqlite.db.framework.c_2(11));
        this.clientLazy = kotlin.e.c(new androidx.sqlite.db.framework.c_2(12));
    }
}
