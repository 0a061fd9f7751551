package app.gesture;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.View;

/** Gesture handling for one view: its touches go to a detector, and long presses reach longClickListener. */
public class TouchController {
    public final View view;
    public View.OnLongClickListener longClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public TouchController(View view) {
        this.view = view;
        GestureDetector detector = new GestureDetector(view.getContext(), new TouchGestureListener(this, 0));
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}
