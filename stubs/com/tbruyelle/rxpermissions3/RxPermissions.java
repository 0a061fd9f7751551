// Stand-in for RxPermissions (not served here): asks for runtime permissions and reports, when the answer comes, whether all are granted.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Map;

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

        /** Reports true at once when all are granted; otherwise asks the system and reports its answer when it comes. */
        public void subscribe(Consumer<? super Boolean> consumer) {
            boolean granted = true;
            for (String p : permissions) granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (granted || !(activity instanceof ComponentActivity)) {
                report(consumer, granted);
                return;
            }
            ((ComponentActivity) activity).registerForActivityResult(new t0_2(2), answer -> report(consumer,
                    !((Map<?, ?>) answer).isEmpty() && !((Map<?, ?>) answer).containsValue(false))).launch(permissions);
        }

        private void report(Consumer<? super Boolean> consumer, boolean granted) {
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
