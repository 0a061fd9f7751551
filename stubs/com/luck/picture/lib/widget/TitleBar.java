// Stand-in for PictureSelector (not served here): the picker screen's title bar.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/** Title bar; a(bar) lays it out again once its size is known. */
public class TitleBar extends RelativeLayout {
    public TitleBar(Context context) { super(context); }

    public static void a(TitleBar bar) { bar.requestLayout(); }
}
