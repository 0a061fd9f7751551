/*
 * Shows a bottom sheet as a full-screen transparent dialog whose container slides up from below
 * over a fading background, then slides back out on dismiss. The constructor builds the root
 * SheetLayout with its background drawable and insets listener. onCreate adds a container holding
 * an optional title and then either a custom view or one tappable cell per item, and it sizes the
 * window. show measures the container, places it below its resting spot and posts a ShowRunnable
 * after 150 ms, while dismiss runs a 250 ms animator set whose listener finishes teardown.
 * animatorSet is shared state, and each new animation cancels the previous set first.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.chat.base.R;
import com.chat.base.ui.components.BottomSheet;

import java.util.ArrayList;

import app.display.CutoutHelper;
import app.input.TextInputUtils;
import app.menu.DisplayUtils;
import app.menu.ListUtils;
import app.style.ButtonStyler;
import app.color.ColorUtils;
import app.util.DrawableUtils;
import app.widget.ShowRunnable;
import chat.dispatch.ViewRefreshTask;

public final class BottomSheetDialog extends Dialog {
   public static final int DEFAULT_ID;
   /**
    * Read at the same index as items, so when set it needs at least items.length entries.
    */
   public int[] itemIcons;
   /**
    * When set it replaces the item list in onCreate, and it is detached from any earlier parent
    * first.
    */
   public View customView;
   /**
    * Read only in onCreate, so setTitle must be called before the dialog is first created.
    */
   public CharSequence title;
   /**
    * Extra distance the sheet is moved off screen in show and dismiss, added only when
    * hasTopPadding is true.
    */
   public int sheetHeight;
   public boolean isShowing;
   public TitleView titleView;
   /**
    * While this is non-null, dismiss does nothing.
    */
   public TextInputUtils dialogBuilder;
   /**
    * The running show or dismiss set; DismissAnimatorListener clears it only when the finished set
    * is still this one.
    */
   public AnimatorSet animatorSet;
   public ValueAnimator alphaAnimator;
   public ContainerView containerView;
   public boolean dismissing;
   public int insetTop;
   /**
    * Stays null until insets are stored, and until then getInsetLeft returns 0.
    */
   public WindowInsets insets;
   public boolean fullWidth;
   public int fragmentViewCount;
   public boolean cancelable;
   public boolean hasTopPadding;
   public ShowRunnable showRunnable;
   public int state;
   /**
    * Set by dismiss so that repeat calls do nothing and touches are dropped; show resets it.
    */
   public boolean dismissed;
   public com.canhub.cropper.r cropper;
   public CharSequence[] items;
   public final boolean allowDismissOnTouch;
   public final boolean hardwareLayer;
   public final SheetBackground sheetBackground;
   public final boolean drawDivider;
   public final int backgroundColor;
   public final boolean shadowVisible;
   public int dragMode;
   public final Interpolators interpolators;
   public boolean enableAnimation;
   public final int gravityTopStart;
   public final boolean roundedTop;
   public final boolean addTopSpacing;
   public boolean addBottomSpacing;
   public final ArrayList cells;
   public final ViewRefreshTask refreshTask;
   /**
    * Start value of the fade that dismiss runs down to 0.
    */
   public float startAlpha;
   public int dimColor;
   public final boolean keepInside;
   public final int contentGravity;
   public final int touchSlop;
   public final Drawable shadowDrawable;
   /**
    * The shadow's own padding becomes the container's side padding and is subtracted from a custom
    * view's top margin.
    */
   public final int shadowPaddingLeft;
   public final int shadowPaddingTop;
   public final SheetLayout sheetLayout;
   public final boolean adjustResize;

   static {
      DEFAULT_ID = 0;
   }

   /**
    * adjustResize picks how the window reacts to the soft keyboard: resize mode when true,
    * otherwise onCreate sets a different window flag.
    */
   public BottomSheetDialog(Context context, boolean adjustResize) {
      super(context, R.style.TransparentDialog);
      this.allowDismissOnTouch = true;
      this.hardwareLayer = true;
      this.sheetBackground = new SheetBackground(this);
      this.drawDivider = true;
      Paint paint = ButtonStyler.paint;
      this.backgroundColor = -16743170;
      this.shadowVisible = true;
      DecelerateInterpolator interpolator = DisplayUtils.decelerateInterpolator;
      this.dragMode = 0;
      this.interpolators = Interpolators.DEFAULT;
      this.enableAnimation = true;
      this.gravityTopStart = 51;
      this.roundedTop = true;
      this.addTopSpacing = true;
      this.addBottomSpacing = true;
      this.cells = new ArrayList<>();
      this.refreshTask = new ViewRefreshTask(this, 11);
      this.startAlpha = 0.0F;
      this.dimColor = -6710887;
      this.keepInside = true;
      this.contentGravity = 8388659;
      // Window flags and system UI visibility take different values on API 30 and later than on
      // older releases.
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 30) {
         this.getWindow().addFlags(-2147483392);
      } else {
         this.getWindow().addFlags(-2147417856);
      }

      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      Rect padding = new Rect();
      this.shadowDrawable = DrawableUtils.getDrawable(context, R.mipmap.sheet_shadow_round);
      // MULTIPLY scales the shadow drawable's pixels by the layoutColor resource.
      this.shadowDrawable.setColorFilter(new PorterDuffColorFilter(ColorUtils.getColor(context, R.color.layoutColor), PorterDuff.Mode.MULTIPLY));
      // getPadding fills the Rect with the drawable's built-in padding, which supplies
      // shadowPaddingLeft and shadowPaddingTop.
      this.shadowDrawable.getPadding(padding);
      this.shadowPaddingLeft = padding.left;
      this.shadowPaddingTop = padding.top;
      this.sheetLayout = new SheetLayout(this, this.getContext());
      this.sheetLayout.setBackgroundDrawable(this.sheetBackground);
      this.adjustResize = adjustResize;
      this.sheetLayout.setFitsSystemWindows(true);
      this.sheetLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
      if (sdkInt >= 30) {
         this.sheetLayout.setSystemUiVisibility(1792);
      } else {
         this.sheetLayout.setSystemUiVisibility(1280);
      }

      // The background starts fully transparent, and show resets it to 0 before each appearance.
      this.sheetBackground.setAlpha(0);
   }

   /**
    * Closes the window at once through Dialog.dismiss, skipping the animation, the dismissed flag
    * and the dialogBuilder check; any exception the close throws is swallowed.
    */
   public final void dismissWithoutAnimation() {
      try {
         super.dismiss();
      } catch (Exception e) {
      }

   }

   public final int getSheetHeightPx() {
      return (int)((float)this.sheetHeight * 1.0F);
   }

   /**
    * Left system-window inset, or 0 when no insets have been stored.
    */
   public final int getInsetLeft() {
      WindowInsets insets = this.insets;
      if (insets != null) {
         return (int)((float)insets.getSystemWindowInsetLeft() * 1.0F);
      } else {
         return 0;
      }
   }

   @Override
   public final void dismiss() {
      // While dialogBuilder is set the call is ignored completely, so even dismissed stays
      // unchanged.
      if (this.dialogBuilder != null) {
         return;
      }
      // Stops a second dismiss from restarting the exit animation.
      if (this.dismissed) {
         return;
      }
      this.dismissed = true;
      // The old set is cancelled before the field is cleared, so its listener still sees it as the
      // current set.
      AnimatorSet set = this.animatorSet;
      if (set != null) {
         set.cancel();
         this.animatorSet = null;
      }

      // The previous alpha animator is cancelled and replaced by a fade from startAlpha to 0, with
      // each frame passed to SheetAlphaListener.
      ValueAnimator animator = this.alphaAnimator;
      if (animator != null) {
         animator.cancel();
      }

      (this.alphaAnimator = ValueAnimator.ofFloat(this.startAlpha, 0.0F)).addUpdateListener(new SheetAlphaListener(this, 0));
      this.animatorSet = new AnimatorSet();
      ArrayList<Animator> animators = new ArrayList<>();
      View container = this.containerView;
      // When no container exists yet, only the background and alpha animations run.
      if (container != null) {
         Property property = View.TRANSLATION_Y;
         // The target pushes the sheet fully below the screen. For example, a height of 400, a
         // bottom inset of 48 and dp(10) of 30 give 478, plus sheetHeight when hasTopPadding is
         // true.
         int height = (container == null ? 0 : container.getMeasuredHeight()) + this.sheetLayout.bottomInset;
         float translation = DisplayUtils.dp(10.0F) + height + (this.hasTopPadding ? this.getSheetHeightPx() : 0);
         animators.add(ObjectAnimator.ofFloat(container, property, new float[]{translation}));
      }

      // Background alpha falls to 0 together with the slide.
      animators.add(ObjectAnimator.ofInt(this.sheetBackground, SheetProperties.ALPHA, new int[]{0}));
      animators.add(this.alphaAnimator);
      this.animatorSet.playTogether(animators);
      // All parts share one 250 ms duration and one decelerate interpolator.
      this.animatorSet.setDuration(250L);
      this.animatorSet.setInterpolator(Interpolators.DECELERATE);
      // Mode 1 of DismissAnimatorListener finishes teardown once this set ends, provided it is
      // still the current set.
      this.animatorSet.addListener(new DismissAnimatorListener(this, 1));
      this.animatorSet.start();
      // isShowing is cleared as soon as the exit starts, not when it ends.
      if (this.isShowing) {
         this.isShowing = false;
      }
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Once dismiss has begun, touches are not dispatched to any view for the rest of the exit
      // animation.
      if (this.dismissed) {
         return false;
      }
      return super.dispatchTouchEvent(event);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      // The window's own animation is turned off, so all movement comes from the animators in show
      // and dismiss.
      window.setWindowAnimations(R.style.DialogNoAnimation);
      ViewGroup layout = this.sheetLayout;
      // -1 is MATCH_PARENT, so the root layout fills the window in both directions.
      this.setContentView(layout, new ViewGroup.LayoutParams(-1, -1));
      if (this.drawDivider) {
         Paint paint = ButtonStyler.paint;
      }

      ContainerView container = this.containerView;
      int paddingTop = this.shadowPaddingTop;
      // The container is built only when none exists yet.
      if (container == null) {
         (this.containerView = new ContainerView(this, this.getContext())).setBackgroundDrawable(this.shadowDrawable);
         View view = this.containerView;
         // The top padding is the shadow's top padding minus 1, plus 8 dp when addTopSpacing is
         // set; for example, a shadow top of 12 and dp(8) of 24 give 35.
         int top = (this.addTopSpacing ? DisplayUtils.dp(8.0F) : 0) + paddingTop - 1;
         int bottom = this.addBottomSpacing ? DisplayUtils.dp(8.0F) : 0;
         int side = this.shadowPaddingLeft;
         view.setPadding(side, top, side, bottom);
      }

      // 4 is INVISIBLE: the container still takes part in layout but is not drawn before the show
      // sequence.
      this.containerView.setVisibility(4);
      // Inserted at index 0 with full width, wrap height and gravity 80, which pins it to the
      // bottom.
      layout.addView(this.containerView, 0, ListUtils.createGravityParams(-1, -2, 80));
      // vertical offset in dp of the content below the title
      int topOffset;
      // A title that is set but empty creates a TitleView that is never added and leaves the
      // offset at 0.
      if (this.title != null) {
         this.titleView = new TitleView(this, this.getContext());
         if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
            this.titleView.setTextColor(ColorUtils.getColor(this.getContext(), R.color.popupTextColor));
            this.titleView.setTextSize(1, 16.0F);
            this.titleView.setPadding(DisplayUtils.dp(16.0F), DisplayUtils.dp(0.0F), DisplayUtils.dp(16.0F), DisplayUtils.dp(8.0F));
            this.titleView.setLines(1);
            this.titleView.setSingleLine(true);
            this.titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            this.titleView.setGravity(16);
            // The 48-tall title row becomes topOffset, so the content starts below it.
            this.containerView.addView(this.titleView, ListUtils.createHeightParams(48));
            this.titleView.setOnTouchListener(new com.google.android.material.search.f_2(1));
            topOffset = 48;
         } else {
            topOffset = 0;
         }
      } else {
         topOffset = 0;
      }

      // A custom view takes priority, and items are ignored when both are set.
      View view = this.customView;
      if (view != null) {
         // A view can have only one parent, so it is removed from any earlier parent before being
         // added.
         if (view.getParent() != null) {
            ((ViewGroup)this.customView.getParent()).removeView(this.customView);
         }

         // With keepInside off, clipping is disabled on the container and the root, and the top
         // margin is pulled up by the shadow padding; for example, a topOffset of 48 gives dp(48)
         // minus shadowPaddingTop.
         if (!this.keepInside) {
            this.containerView.setClipToPadding(false);
            this.containerView.setClipChildren(false);
            layout.setClipToPadding(false);
            layout.setClipChildren(false);
            ViewGroup parent = this.containerView;
            View child = this.customView;
            float top = topOffset;
            parent.addView(child, ListUtils.createMarginParams(-1, -2.0F, this.contentGravity, 0.0F, top, 0.0F, 0.0F));
            ((ViewGroup.MarginLayoutParams)this.customView.getLayoutParams()).topMargin = DisplayUtils.dp(top) + -paddingTop;
         } else {
            this.containerView.addView(this.customView, ListUtils.createMarginParams(-1, -2.0F, this.contentGravity, 0.0F, topOffset, 0.0F, 0.0F));
         }
      } else if (this.items != null) {
         // Null entries are skipped but keep their index, so icons and tags still match positions
         // in items. For example, with a title and items {A, null, B}, A sits at 48 and B at 96
         // with tag 2.
         for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] != null) {
               BottomSheet.BottomSheetCell cell = new BottomSheet.BottomSheetCell(this.getContext());
               cell.setBackground(DrawableUtils.getDrawable(this.getContext(), R.drawable.layout_bg));
               CharSequence text = this.items[i];
               int[] icons = this.itemIcons;
               cell.setTextAndIcon(text, icons != null ? icons[i] : 0);
               this.containerView.addView(cell, ListUtils.createMarginParams(-1, 48.0F, 51, 0.0F, topOffset, 0.0F, 0.0F));
               topOffset += 48;
               // Each cell carries its item index as an Integer tag.
               cell.setTag(Integer.valueOf(i));
               cell.setOnClickListener(new ConfigResult(this, 0));
               this.cells.add(cell);
            }
         }
      }

      WindowManager.LayoutParams attributes = window.getAttributes();
      // Full width and height with top-left gravity. A dimAmount of 0 and clearing flag bit 2
      // leave dimming to sheetBackground, whose alpha the animators drive.
      attributes.width = -1;
      attributes.gravity = 51;
      attributes.dimAmount = 0.0F;
      int flags = attributes.flags &= ~2;
      // 16 is the resize soft-input mode; otherwise an extra flag is ORed into the already cleared
      // flags.
      if (this.adjustResize) {
         attributes.softInputMode = 16;
      } else {
         attributes.flags = flags | 0x20000;
      }

      attributes.height = -1;
      // Cutout handling is applied only on API 28 and newer.
      if (Build.VERSION.SDK_INT >= 28) {
         CutoutHelper.applyCutout(attributes);
      }

      window.setAttributes(attributes);
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void setTitle(CharSequence title) {
      this.title = title;
   }

   @Override
   public final void show() {
      // super.show runs onCreate the first time, so the container exists before it is measured
      // below.
      super.show();
      if (!this.isShowing) {
         this.isShowing = true;
      }

      if (this.adjustResize) {
         this.getWindow().setSoftInputMode(16);
      }

      // Clearing dismissed re-enables touches and allows a later dismiss.
      this.dismissed = false;
      AnimatorSet set = this.animatorSet;
      if (set != null) {
         set.cancel();
         this.animatorSet = null;
      }

      View container = this.containerView;
      Point screenSize = DisplayUtils.screenSize;
      int screenWidth = screenSize.x;
      // Integer.MIN_VALUE is the AT_MOST mode. The limits are the screen width plus both shadow
      // paddings and the screen height, which makes getMeasuredHeight valid before layout.
      container.measure(View.MeasureSpec.makeMeasureSpec(this.shadowPaddingLeft * 2 + screenWidth, Integer.MIN_VALUE),
              View.MeasureSpec.makeMeasureSpec(screenSize.y, Integer.MIN_VALUE));
      this.sheetBackground.setAlpha(0);
      this.state = 2;
      ContainerView sheet = this.containerView;
      // Places the sheet below its resting spot. For example, a measured height of 400 and a
      // sheetHeight of 120 with hasTopPadding give a translation of 520.
      sheet.setTranslationY(0 * 1.0F + sheet.getMeasuredHeight() + (this.hasTopPadding ? this.getSheetHeightPx() : 0));
      // The entrance is deferred by 150 ms, and the runnable is kept in showRunnable.
      DisplayUtils.postDelayed(this.showRunnable = new ShowRunnable(this, 7), 150L);
   }
}
