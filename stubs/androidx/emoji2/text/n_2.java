// Stand-in for androidx.emoji2 library (not served here): n_2, the metadata loader callback of the init task.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards the load result to the init callback and shuts the loading executor down. */
public class n_2 {
    public final com.bumptech.glide.d_2 a;
    public final ThreadPoolExecutor b;

    public n_2(com.bumptech.glide.d_2 callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    /** The metadata was loaded. */
    public void q(Object metadata) {
        try {
            a.q(metadata);
        } finally {
            b.shutdown();
        }
    }

    /** Loading failed. */
    public void p(Throwable t) {
        try {
            a.p(t);
        } finally {
            b.shutdown();
        }
    }
}
