/*
 * Hosts a FrameLayout as a WindowManager overlay that floats above other apps. The constructor
 * fixes the layout params. setContentView fills the root, setPosition and setDraggable move it,
 * and show and cancel add and remove it. The showing flag is the shared state: layout updates
 * reach the window manager only while it is true, and show or cancel do nothing when the window is
 * already in that state.
 */
package floatwindow;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import drag.DragBehavior;

/** A window floating over other apps (needs the overlay permission); can be positioned and dragged. */
public class BaseFloatWindow {
    public final ContextWrapper pageContext;
    protected final WindowManager windowManager;
    protected final FrameLayout root;
    protected final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean showing;
    private DragBehavior drag;

    public BaseFloatWindow(Context context) {
        // A plain context is wrapped so that pageContext can always be typed as ContextWrapper.
        this.pageContext = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.root = new FrameLayout(context);
        // API 26 and later require the application-overlay window type; older releases use the
        // phone type.
        params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to the app underneath. No-limits lets the window
        // extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
    }

    public void setContentView(int layoutId) {
        // Clears the old content first, so repeated calls replace the layout rather than stack
        // layouts.
        root.removeAllViews();
        LayoutInflater.from(pageContext).inflate(layoutId, root, true);
    }

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    /** Places the window: x and y are fractions of the screen size, measured from the gravity corner. */
    public void setPosition(float xFraction, float yFraction, int gravity) {
        DisplayMetrics dm = pageContext.getResources().getDisplayMetrics();
        params.gravity = gravity;
        // Example: a screen 1080 pixels wide with xFraction 0.1 gives x = 108, counted from the
        // gravity edge.
        params.x = (int) (dm.widthPixels * xFraction);
        params.y = (int) (dm.heightPixels * yFraction);
        // Before show, the params are only stored; show applies them when it adds the view.
        if (showing) windowManager.updateViewLayout(root, params);
    }

    /** Lets the user drag the window. */
    public void setDraggable(DragBehavior behavior) {
        this.drag = behavior;
        root.setOnTouchListener(new View.OnTouchListener() {
            // The touch start in raw screen coordinates and the window position at that moment,
            // kept from one event to the next.
            float downX, downY;
            int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = params.x;
                    startY = params.y;
                    return true;
                }
                if (e.getAction() == MotionEvent.ACTION_MOVE && showing) {
                    int dx = (int) (e.getRawX() - downX), dy = (int) (e.getRawY() - downY);
                    // With end or bottom gravity, the offset grows away from that edge, so the
                    // finger delta is negated to follow the finger.
                    boolean end = (params.gravity & Gravity.END) == Gravity.END;
                    params.x = startX + (end ? -dx : dx);
                    boolean bottom = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                    params.y = startY + (bottom ? -dy : dy);
                    // drag must be non-null here. Clamping keeps the whole root on screen; for
                    // example, a width of 1080 with a root of 200 limits x to 0..880.
                    if (drag.clampToScreen) {
                        DisplayMetrics dm = pageContext.getResources().getDisplayMetrics();
                        params.x = Math.max(0, Math.min(params.x, dm.widthPixels - root.getWidth()));
                        params.y = Math.max(0, Math.min(params.y, dm.heightPixels - root.getHeight()));
                    }
                    windowManager.updateViewLayout(root, params);
                    // A move counts as handled only after it drifts more than 10 pixels, measured
                    // as the sum of the x and y distances.
                    return Math.abs(dx) + Math.abs(dy) > 10;
                }
                return false;
            }
        });
    }

    public void show() {
        if (showing) return;
        windowManager.addView(root, params);
        showing = true;
    }

    public void cancel() {
        if (!showing) return;
        windowManager.removeView(root);
        showing = false;
    }

    public Context getContext() {
        return pageContext;
    }

    public void dismiss() {
        cancel();
    }

    public boolean isShowing() {
        return showing;
    }
}
