/*
 * Runnable pairing a `WKDBHelper` query callback with a result object. `kind` 0 routes them to
 * `WKDBHelper.result`, and any other value to `WKDBHelper.deliverResult`.
 */
package com.lorvevan.wukongim.db;

public final class QueryCallbackTask implements Runnable {
    public final int kind;
    public final WKDBHelper.QueryCallback callback;
    public final Object obj;

    /**
     * `kind` comes last in the argument list and never changes afterwards.
     */
    public QueryCallbackTask(WKDBHelper.QueryCallback callback, Object obj, int i) {
        this.kind = i;
        this.callback = callback;
        this.obj = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                WKDBHelper.result(callback, obj);
                return;
            default:
                WKDBHelper.QueryCallback qCallback = this.callback;
                Object obj = this.obj;
                WKDBHelper.deliverResult(qCallback, obj);
                return;
        }
    }
}
