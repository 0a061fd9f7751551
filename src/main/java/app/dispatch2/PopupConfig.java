/*
 * A plain, mutable bag of options whose fields are read directly, with no methods or validation.
 * Several near-duplicate names start with equal defaults, for example dismissOnBack and
 * dismissOnBackPressed, cornerRadius and borderRadius, or animate and animated. Setting only one
 * of a pair leaves its twin at the default.
 */
package app.dispatch2;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Options for showing a popup (dismiss behaviour, size, look). */
public class PopupConfig {
    public boolean cancelable = true;
    public boolean outsideDismiss = true;
    public boolean outsideTouch = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBack = true;
    public boolean autoDismiss = true;
    public boolean destroyOnDismiss;
    public boolean draggable;
    public boolean enableDrag = true;
    public boolean shadow;
    public boolean hasShadowBg = true;
    public boolean hasShadowBackground = true;
    public boolean hasBlurBg;
    public boolean hasBlurBackground;
    public boolean dimBackground = true;
    public boolean transparent;
    /**
     * customBackground, the three views, title and message all start as null.
     */
    public Drawable customBackground;
    /**
     * Boxed, so null can mean that no tint was set, unlike the primitive fields, which always hold
     * a value.
     */
    public Integer customTint;
    /**
     * cornerRadius and borderRadius both start at 15.
     */
    public float cornerRadius = 15f;
    public float borderRadius = 15f;
    public boolean hideStatusBar;
    public boolean fullScreen;
    public boolean center;
    public boolean isCenterHorizontal;
    public boolean animate = true;
    public boolean animated = true;
    public int animationDuration = 300;
    public boolean focusable = true;
    public boolean keepFocus;
    public boolean requestFocus = true;
    public boolean isRequestFocus = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public boolean darkTheme;
    public boolean isClickThrough;
    public boolean keepScreenOn;
    public boolean clipToOutline;
    public boolean elevated;
    public View atView;
    public View anchorView;
    public View watchView;
    public CharSequence title;
    public CharSequence message;
    /**
     * offsetX, width and gravity start at 0 because they have no initializer.
     */
    public int offsetX;
    public int width;
    public int gravity;
}
