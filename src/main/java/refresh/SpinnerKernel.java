package refresh;

import android.view.ViewGroup;

/** Size source used when a refresh spinner or collapsed button lays itself out. */
public interface SpinnerKernel {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
