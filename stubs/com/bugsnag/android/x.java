// Stand-in for Bugsnag's Configuration (not served here): notifier settings.
package com.bugsnag.android;

/** API key, endpoints and release stage for error reporting. */
public class x {
    public String apiKey;
    public String notifyEndpoint = "https://notify.bugsnag.com";
    public String sessionsEndpoint = "https://sessions.bugsnag.com";
    public String releaseStage;

    public x(String apiKey) { this.apiKey = apiKey; }
}
