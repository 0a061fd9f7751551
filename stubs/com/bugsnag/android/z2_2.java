// Stand-in for Bugsnag (not served here): the session tracker.
package com.bugsnag.android;

import java.util.concurrent.atomic.AtomicReference;

/** Tracks sessions and delivers stored ones: p holds the store, u the logger, g the client, e_2 the configuration. */
public class z2_2 {
    /** Log sink: b for debug messages, d for warnings. */
    public interface Logger {
        void b(String msg);

        void d(String msg);
    }

    /** Sends a session payload and says how it went. */
    public interface Delivery {
        DeliveryStatus deliver(w2_2 session, Config config);
    }

    /** Configuration: a is the API key. */
    public static class Config {
        public final String a;
        public final Delivery delivery;

        public Config(String apiKey, Delivery delivery) {
            this.a = apiKey;
            this.delivery = delivery;
        }
    }

    /** App facts of the client: k error types, n and m further app values. */
    public static class AppInfo {
        public Object k, n, m;
    }

    /** Client state: h package info, b app info, l metadata, f id, k build info. */
    public static class ClientState {
        public Object h, l, f, k;
        public AppInfo b = new AppInfo();
    }

    /** Tells device data for a payload. */
    public interface LaunchTracker {
        Object b();
    }

    /** The client: w its notifier, k its state, j its device data source. */
    public static class Client {
        public Object w;
        public ClientState k = new ClientState();
        public LaunchTracker j;
    }

    public final AtomicReference<x2_2> p;
    public final Logger u;
    public final Client g;
    public final Config e_2;

    public z2_2(x2_2 store, Logger logger, Client client, Config config) {
        this.p = new AtomicReference<>(store);
        this.u = logger;
        this.g = client;
        this.e_2 = config;
    }

    /** Delivers one session through the configured delivery. */
    public DeliveryStatus a(w2_2 session) {
        return e_2.delivery.deliver(session, e_2);
    }
}
