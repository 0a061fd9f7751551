/*
 * Defers one of two calls until run(). The constructor stores an owner and five arguments as
 * Objects, and run() casts them back for the call that kind selects. Kind 0 passes two x values,
 * two surface links and a map entry to the owner's connectOutput.
 */
package app.callback;

import androidx.camera.core.impl.x;

import com.lorvevan.wukongim.db.WKDBHelper;

import java.util.Map;

import app.surface.SurfaceLink;

public final class BatchRunnable implements Runnable {
    public final int kind;

    public final Object owner;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public BatchRunnable(Object owner, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final void run() {
        switch (kind) {

        case 0:
            ((SurfaceOutputNode) owner).connectOutput((x) arg1, (x) arg2,
                    (SurfaceLink) arg3, (SurfaceLink) arg4, (Map.Entry) arg5);
                break;

        // Every kind other than 0 ends here. The helper goes first to WKDBHelper.c, followed by
        // arg1 to arg5 in that order, so arg2 must be a String and arg3 a String array.
        default: {
            String selection = (String) arg2;
            String[] selectionArgs = (String[]) arg3;
            WKDBHelper.c((WKDBHelper) owner, (String) arg1, selection, selectionArgs, (String) arg4,
                    (WKDBHelper.QueryCallback) arg5);
                break;
        }

        }
    }
}
