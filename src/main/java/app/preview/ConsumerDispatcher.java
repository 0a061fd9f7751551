/*
 * Routes one androidx Consumer callback to one of four behaviours chosen by kind at construction,
 * with target cast to the matching type. Kind 0 calls onRelease on a ClickDispatcher, kind 1
 * passes the value to an h_2's a, and kind 2 makes a static a_2 call. The default fans each
 * accepted value out to every SortKey and PairState pair in a map.
 */
package app.preview;

import androidx.camera.core.b1_2;
import androidx.camera.core.y1;

import java.util.Iterator;
import java.util.Map;

import app.callback.ClickDispatcher;
import app.chat.ui2.ChatPostTask;
import app.sort.SortKey;
import app.work.WorkHolder;
import state.PairState;

/**
 * kind picks how target and the accepted value are cast. Any kind other than 0, 1 or 2 expects a
 * Map of SortKey to PairState.
 */
public final class ConsumerDispatcher implements androidx.core.util.Consumer {
    public final int kind;
    public final Object target;

   public ConsumerDispatcher(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.camera.core.j_2 result = (androidx.camera.core.j_2) obj;
                b1_2.a("SurfaceViewImpl", "Safe to release surface.");
                ClickDispatcher clickDispatcher = (ClickDispatcher) this.target;
                // A null ClickDispatcher is allowed, and the accepted value is then ignored.
                if (clickDispatcher != null) {
                    clickDispatcher.onRelease();
                    return;
                }
                return;
            case 1:
                ((androidx.concurrent.futures.h_2) this.target).a((androidx.camera.core.j_2) obj);
                return;
            case 2:
                WorkHolder sessionConfigAdapter = (WorkHolder) this.target;
                // getClass() here only forces a null check on the target before the static call.
                sessionConfigAdapter.getClass();
                com.google.android.material.sidesheet.a_2.d();
                return;
            default:
                y1 info = (y1) obj;
                Map map = (Map) this.target;
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    androidx.camera.core.k_2 infoImpl = (androidx.camera.core.k_2) info;
                    // The key's offset is subtracted from b and the sign flipped for reversed
                    // keys: b 90 with offset 30 gives 60, or -60 when reversed. The result then
                    // goes through f_2.f before posting.
                    int i = infoImpl.b - ((SortKey) next.getKey()).offset;
                    if (((SortKey) next.getKey()).reversed) {
                        i = -i;
                    }
                    int f = androidx.camera.core.impl.utils.f_2.f(i);
                    PairState callback = (PairState) next.getValue();
                    callback.getClass();
                    // Each entry gets its own ChatPostTask, so a map of three entries posts three
                    // tasks per accepted value, and an empty map posts none.
                    com.google.android.material.sidesheet.a_2.z(new ChatPostTask(f, callback, -1, 3));
                }
                return;
        }
    }
}
