/*
 * Keeps one process-wide record of the app context, uid and token; each init call replaces all
 * three.
 */
package com.lorvevan.wukongim;

import android.content.Context;

/** Holds the SDK's login state: the application context, uid and token. */
public final class WKIMApplication {
    private static final WKIMApplication INSTANCE = new WKIMApplication();
    private Context context;
    private String uid;
    private String token;

    public static WKIMApplication getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String uid, String token) {
        // Keeping the application context instead of the one passed in stops a short-lived
        // Activity from being held by this singleton; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.uid = uid;
        this.token = token;
    }

    public Context getContext() {
        return context;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
