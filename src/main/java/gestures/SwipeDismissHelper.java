package gestures;

import android.view.View;

/** Swipe-to-dismiss state of a view: the view and how far it is swiped (0..1). */
public class SwipeDismissHelper {
    public final View view;
    public float progress;

    public SwipeDismissHelper(View view) {
        this.view = view;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        view.setAlpha(1f - Math.max(0f, Math.min(1f, progress)));
    }
}
