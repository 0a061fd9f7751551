package utils;

import android.widget.PopupWindow;

/** Holds an open popup menu; null once it is gone. */
public class PopupMenuHelper {
    public PopupWindow popup;
}
