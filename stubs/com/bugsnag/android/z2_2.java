// Stand-in for Bugsnag's SessionTracker (not served here): delivers stored session files.
package com.bugsnag.android;

import java.util.concurrent.atomic.AtomicReference;

/** Session tracker: p the store, u the logger, g the client state, e_2 the config; a() delivers a session. */
public class z2_2 {
    /** Debug logger. */
    public interface Logger {
        void b(String msg);
        void d(String msg);
    }

    /** Sends a session payload. */
    public interface Delivery {
        DeliveryStatus deliver(w2_2 session);
    }

    /** App data of the client. */
    public static class App {
        public Object k, n, m;
    }

    /** Client context read when completing v2 sessions. */
    public static class Context {
        public Object h, l, f, k;
        public App b = new App();
    }

    /** Tracks launch crashes; b() gives device data for sessions. */
    public static class LaunchTracker {
        public Object device;

        public Object b() { return device; }
    }

    /** The client: w the notifier, k its context, j the launch tracker. */
    public static class Client {
        public Object w;
        public Context k = new Context();
        public LaunchTracker j = new LaunchTracker();
    }

    /** Config values: a the API key. */
    public static class Config {
        public Object a;
    }

    public final AtomicReference<x2_2> p = new AtomicReference<>();
    public Logger u = new Logger() {
        @Override public void b(String msg) { android.util.Log.d("Bugsnag", msg); }
        @Override public void d(String msg) { android.util.Log.w("Bugsnag", msg); }
    };
    public Client g = new Client();
    public Config e_2 = new Config();
    public Delivery q;

    public z2_2(x2_2 store) { p.set(store); }

    /** Delivers the session: FAILURE for an unreadable file, UNDELIVERED without a delivery. */
    public DeliveryStatus a(w2_2 session) {
        if (!session.file.canRead()) return DeliveryStatus.FAILURE;
        return q == null ? DeliveryStatus.UNDELIVERED : q.deliver(session);
    }
}
