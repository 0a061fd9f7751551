// Stand-in for CameraX (not served here): camera whose info and state can be observed.
package androidx.camera.core.impl;

/** Camera with info (n) and an observable state (f). */
public interface x extends androidx.camera.core.x {
    Info n();

    Observable f();

    /** Camera info; g() is the lens facing (0 front, 1 back). */
    interface Info {
        int g();
    }

    /** Observable camera state; b() removes an observer. */
    interface Observable {
        void b(Object observer);
    }
}
