// Stand-in for Bugsnag NDK (not served here): the bridge to the native crash reporter.
package com.bugsnag.android.ndk;

/** No native reporter runs here; refreshSymbolTable() only counts its calls. */
public class NativeBridge {
    public int symbolTableRefreshes;

    public void refreshSymbolTable() { symbolTableRefreshes++; }
}
