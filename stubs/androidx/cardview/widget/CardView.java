// Stand-in for androidx.cardview (not served here): a rounded, elevated card container.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Card container with optional compat padding. */
public class CardView extends FrameLayout {
    private boolean useCompatPadding;
    /**
     * Fixed at true in this stub, with no setter; the library's CardView starts true but lets
     * setPreventCornerOverlap change it.
     */
    private final boolean preventCornerOverlap = true;

    public CardView(Context context) { super(context); }

    public CardView(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean getUseCompatPadding() { return useCompatPadding; }

    public void setUseCompatPadding(boolean use) { useCompatPadding = use; requestLayout(); }

    public boolean getPreventCornerOverlap() { return preventCornerOverlap; }

    public void setRadius(float radius) {
        setClipToOutline(true);
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override public void getOutline(android.view.View v, android.graphics.Outline o) { o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius); }
        });
    }
}
