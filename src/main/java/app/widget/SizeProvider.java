package app.widget;

import android.view.ViewGroup;

/** Size of a view in a given state: width b(), height, start/end extras and layout params. */
public interface SizeProvider {
    int b();

    int getHeight();

    int getExtraWidth();

    int getExtraHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
