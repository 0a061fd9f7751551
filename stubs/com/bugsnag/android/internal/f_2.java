// Stand-in for Bugsnag's ImmutableConfig (not served here): a frozen copy of the configuration.
package com.bugsnag.android.internal;

/** Immutable configuration; d(...) builds it from the app context, the Configuration and options. */
public final class f_2 {
    public final Object appContext;
    public final String apiKey;
    public final String notifyEndpoint;
    public final String sessionsEndpoint;
    public final String releaseStage;
    public final Object connectivityCallback;
    public final c_2 options;

    private f_2(Object appContext, com.bugsnag.android.x config, Object connectivityCallback, c_2 options) {
        this.appContext = appContext;
        this.apiKey = config.apiKey;
        this.notifyEndpoint = config.notifyEndpoint;
        this.sessionsEndpoint = config.sessionsEndpoint;
        this.releaseStage = config.releaseStage;
        this.connectivityCallback = connectivityCallback;
        this.options = options;
    }

    public static f_2 d(Object appContext, com.bugsnag.android.x config, Object connectivityCallback, c_2 options) {
        if (config.apiKey == null || config.apiKey.isEmpty()) throw new IllegalArgumentException("No Bugsnag API key set");
        return new f_2(appContext, config, connectivityCallback, options);
    }
}
