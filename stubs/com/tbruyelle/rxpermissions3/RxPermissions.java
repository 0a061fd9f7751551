// Stand-in for RxPermissions (not served here): asks for runtime permissions and reports whether all are granted.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import io.reactivex.rxjava3.functions.Consumer;

/** Permission request helper. */
public class RxPermissions {
    final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public Request request(String... permissions) {
        return new Request(permissions);
    }

    /** Pending request; subscribe (or g) reports true when every permission is granted. */
    public final class Request {
        final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void subscribe(Consumer<? super Boolean> consumer) {
            boolean granted = true;
            for (String p : permissions) granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (!granted) activity.requestPermissions(permissions, 42);
            try {
                consumer.accept(granted);
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }

        public void g(Consumer<? super Boolean> consumer) {
            subscribe(consumer);
        }
    }
}
