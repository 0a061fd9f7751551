// Stand-in for CameraX (not served here): Camera2CameraInfoImpl: camera info carrying the camera id.
package androidx.camera.camera2.internal;

/** Camera2 camera info; c.a.a_3 is the camera id. */
public class i0_2 {
    public final C c;

    public i0_2(String cameraId) { c = new C(cameraId); }

    /** Holder of the id record. */
    public static final class C {
        public final A a;

        C(String id) { a = new A(id); }
    }

    /** Id record. */
    public static final class A {
        public final String a_3;

        A(String id) { a_3 = id; }
    }
}
