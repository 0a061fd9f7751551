// Stand-in for Bugsnag's AppWithState (not served here): app data attached to a session.
package com.bugsnag.android;

/** App details sent with a session. */
public class h_2 {
    public final Object packageInfo, id, info, metadata, releaseStage, errorTypes, duration, inForeground;

    public h_2(Object packageInfo, Object id, Object info, Object metadata, Object releaseStage, Object errorTypes, Object duration, Object inForeground) {
        this.packageInfo = packageInfo;
        this.id = id;
        this.info = info;
        this.metadata = metadata;
        this.releaseStage = releaseStage;
        this.errorTypes = errorTypes;
        this.duration = duration;
        this.inForeground = inForeground;
    }
}
