// Stand-in for androidx.activity (not served here): EdgeToEdge.enable: lays the activity out behind transparent system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/** Edge-to-edge helper: content draws behind transparent status and navigation bars. */
public final class t_2 {
    private t_2() {}

    public static void a(Activity activity) {
        Window w = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 30) w.setDecorFitsSystemWindows(false);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
    }
}
