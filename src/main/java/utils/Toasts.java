package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts from any thread once given the application context. */
public final class Toasts {
    public static final Toasts instance = new Toasts();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    private Toasts() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(String text) {
        show(0, text);
    }

    /** Shows text; type 3 (and above) shows it long. */
    public void show(int type, String text) {
        if (context == null || text == null) return;
        main.post(() -> Toast.makeText(context, text, type >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
