package com.lorvevan.wukongim.interfaces;

/** Answer of an interceptor: true lets the SDK go on. */
public interface IInterceptResultCallback {
    void onResult(boolean result);
}
