// Stand-in for Bugsnag internals (not served here): extra options used when building the config.
package com.bugsnag.android.internal;

/** Options applied on top of the configuration, e.g. the persistence directory. */
public class c_2 {
    public java.io.File persistenceDirectory;
}
