// Stand-in for Bugsnag (not served here): app data attached to a session payload.
package com.bugsnag.android;

/** App details of a payload, kept as given: package info, id, build info, metadata, version, error types, and two app values. */
public class h_2 {
    public final Object packageInfo, id, info, metadata, version, errorTypes, n, m;

    public h_2(Object packageInfo, Object id, Object info, Object metadata, Object version, Object errorTypes, Object n, Object m) {
        this.packageInfo = packageInfo;
        this.id = id;
        this.info = info;
        this.metadata = metadata;
        this.version = version;
        this.errorTypes = errorTypes;
        this.n = n;
        this.m = m;
    }
}
