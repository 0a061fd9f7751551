/*
 * One AnimatorListenerAdapter serves many unrelated animation owners. The constructor pairs a
 * target object with an integer kind, and each callback switches on kind, casts the target to the
 * type that kind expects and updates that object's state. Most of the work happens when an
 * animation ends: kinds clear stored animator references, reset visibility, layers or offsets, and
 * advance the owner's state. Only a few kinds act on start, repeat or cancel. Any kind a callback
 * does not list falls through to the adapter's empty default, so one instance can safely receive
 * every event.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.core.view.h1_2;

import com.chat.base.ui.components.ActionBarPopupWindow;
import com.chat.base.ui.components.BottomSheet;
import com.chat.base.ui.components.CheckBox;
import com.chat.base.ui.components.FadingTextViewLayout;
import com.chat.base.ui.components.NumberTextView;
import com.chat.velmetix.pop.RedEnvelopePop;
import com.chat.uikit.chat.ChatActivity;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.k0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import pages.PageAnimator;
import app.chat.MultiCallback;
import labels.SliderLabelDrawable;
import observers.AnimationObserver;
import app.login.EventDispatcher;
import chat.dispatch.ViewRefreshTask;
import effects.AnimationHandler;
import refresh.LoadMoreFinisher;
import gestures.SwipeDismissHelper;
import progress.ColorCycleAnimator;

import chatpanel.ChatPanelController;
import chatpanel.PanelTask;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import message.ChatMessageItem;

import views.AnimatedTextDrawable;
import views.PopupMenuWindow;
import views.ViewTransitionHelper;

import common.AnimatedPopupWindow;
import app.menu.ListUtils;

import transition.SceneTransition;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The kind decides the type this is cast to; a mismatched pair throws ClassCastException at
     * the first callback that handles that kind.
     */
    public final Object target;
    // Selects which target type and behaviour this listener handles
    public final int kind;

    /**
     * Nothing checks the pair here, so an error only appears when the animation first reports an
     * event.
     */
    public ViewAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 26:
                super.onAnimationRepeat(animation);
                ColorCycleAnimator colorCycleAnimator = (ColorCycleAnimator) target;
                // Each repeat advances to the next colour and wraps around; with 3 colours, index
                // 2 becomes (2 + 1) % 3 = 0.
                colorCycleAnimator.colorIndex = (colorCycleAnimator.colorIndex + 1) % colorCycleAnimator.spec.colors.length;
                // Flags the change so the colour update is picked up after the index moves.
                colorCycleAnimator.colorChanged = true;
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int i;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Copies the callback list first, so a listener that removes itself while being
                // notified cannot break the iteration.
                ArrayList arrayList = new ArrayList(((AnimatedDrawableWrapper) target).animationCallbacks);
                int size = arrayList.size();
                i = 0;
                while (i < size) {
                    ((DrawableStateListener) arrayList.get(i)).onAnimationStart((AnimatedDrawableWrapper) target);
                    i++;
                }
                return;
            case 10:
                ((ChatActivity) target).binding.tipView.setVisibility(0);
                return;
            case 11:
                ((AnimationObserver) target).getClass();
                return;
            case 12:
                ((AnimationHandler) target).onStart(animation);
                return;
            case 21:
                FadingTextViewLayout fadingTextViewLayout = (FadingTextViewLayout) target;
                // Layer type 2 is View.LAYER_TYPE_HARDWARE for the duration of the fade; the end
                // branch restores type 0.
                fadingTextViewLayout.textView.setLayerType(2, null);
                fadingTextViewLayout.fadeView.setLayerType(2, null);
                View view = fadingTextViewLayout.textView;
                WeakHashMap weakHashMap = h1_2.a;
                // buildLayer throws on a detached view, so each layer is built only when its view
                // is attached.
                if (view.isAttachedToWindow()) {
                    fadingTextViewLayout.textView.buildLayer();
                }
                if (fadingTextViewLayout.fadeView.isAttachedToWindow()) {
                    fadingTextViewLayout.fadeView.buildLayer();
                    return;
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AnimatedDrawableWrapper animatedDrawableWrapper = (AnimatedDrawableWrapper) target;
                // Uses the same defensive copy as the start branch, so callbacks may change the
                // list during notification.
                ArrayList arrayList = new ArrayList(animatedDrawableWrapper.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableStateListener) arrayList.get(i)).onAnimationEnd(animatedDrawableWrapper);
                }
                return;
            case 1:
                super.onAnimationEnd(animator);
                View view = ((PageAnimator) target).page.overlayView;
                if (view != null) {
                    // Visibility 4 is View.INVISIBLE: the overlay keeps its layout space but is no
                    // longer drawn.
                    view.setVisibility(4);
                    return;
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                PanelTask panelTask = (PanelTask) target;
                // Both action branches run the same steps: refresh the activity if it is marked as
                // needing it, then hide the panel layout. Each branch returns, so control never
                // falls into the next case.
                switch (panelTask.action) {
                    default:
                        ChatPanelController controller = panelTask.controller;
                        ChatActivity chatActivity = controller.activity;
                        if (chatActivity.needsRefresh) {
                            chatActivity.refresh();
                        }
                        EventDispatcher.hidePanelLayout(controller.panel);
                        return;
                    case 3:
                        ChatPanelController controller2 = panelTask.controller;
                        ChatActivity chatActivity2 = controller2.activity;
                        if (chatActivity2.needsRefresh) {
                            chatActivity2.refresh();
                        }
                        EventDispatcher.hidePanelLayout(controller2.panel);
                        return;
                }
            case 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                // Calls M(5) on the behavior, then asks the sheet view for a new layout pass, but
                // only while the weak reference h0 still holds a live view.
                bottomSheetBehavior.M(5);
                Reference reference = bottomSheetBehavior.h0;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.h0.get()).requestLayout();
                    return;
                }
                return;
            case 4:
                com.google.android.material.internal.z_2 stateHolder = (com.google.android.material.internal.z_2) target;
                // Clears b only while it still points at this animator, so a newer animator stored
                // in b is left in place.
                if (stateHolder.b == animator) {
                    stateHolder.b = null;
                    return;
                }
                return;
            case 5:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // Follows the same steps as the bottom sheet branch: it calls y(5), then requests
                // a layout on the view in weak reference B only if that view is still alive.
                sideSheetBehavior.y(5);
                Reference reference2 = sideSheetBehavior.B;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.B.get()).requestLayout();
                    return;
                }
                return;
            case 6:
                super.onAnimationEnd(animator);
                com.google.android.material.slider.f_2 slider = (com.google.android.material.slider.f_2) target;
                // Removes every SliderLabelDrawable in slider.x from the ViewOverlay held by the
                // object that k0_2.e returns.
                MultiCallback multiCallback = k0_2.e(slider);
                Iterator it = slider.x.iterator();
                while (it.hasNext()) {
                    ((ViewOverlay) multiCallback.target).remove(((SliderLabelDrawable) it.next()));
                }
                return;
            case 7:
                com.google.android.material.textfield.i_2 textField = (com.google.android.material.textfield.i_2) target;
                // Calls q() before starting animator r, so r starts only after q has run.
                textField.q();
                textField.r.start();
                return;
            case 8:
                ((HideBottomViewOnScrollBehavior) target).u = null;
                return;
            case 9:
                ((ExpandableTransformationBehavior) target).d = null;
                return;
            case 10:
                ChatActivity chatActivity3 = (ChatActivity) target;
                // Clears any remaining animation and hides the tip view with visibility 8
                // (View.GONE).
                chatActivity3.binding.tipView.clearAnimation();
                chatActivity3.binding.tipView.setVisibility(8);
                // Removes the first adapter item only when the list is non-empty, that item has a
                // message, and the message type is -13; notifyItemRemoved(0) keeps the list view
                // in step with the data.
                if (ListUtils.isNotEmpty(chatActivity3.adapter.items) && ((ChatMessageItem) chatActivity3.adapter.items.get(0)).msg != null && ((ChatMessageItem) chatActivity3.adapter.items.get(0)).msg.type == -13) {
                    chatActivity3.getClass();
                    chatActivity3.adapter.items.remove(0);
                    chatActivity3.adapter.notifyItemRemoved(0);
                    return;
                }
                return;
            case 11:
                ((AnimationObserver) target).getClass();
                return;
            case 12:
                ((AnimationHandler) target).onEnd();
                return;
            case 13:
                // An animator reporting a duration of 0 skips all work; a null animator does not,
                // since the check runs only for a non-null one.
                if (animator == null || animator.getDuration() != 0) {
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
                    smartRefreshLayout.W0 = null;
                    // When d is 0 and the state is neither None nor opening nor dragging, the
                    // layout settles to None. For example, a finished state that is not dragging
                    // resets to None and returns early.
                    if (smartRefreshLayout.d == 0) {
                        RefreshState refreshState = smartRefreshLayout.K0;
                        RefreshState refreshState2 = RefreshState.None;
                        if (refreshState != refreshState2 && !refreshState.isOpening && !refreshState.isDragging) {
                            smartRefreshLayout.p(refreshState2);
                            return;
                        }
                    }
                    // Otherwise, the secondary state is synced to the main state K0 only when it
                    // differs from L0.
                    if (smartRefreshLayout.K0 != smartRefreshLayout.L0) {
                        smartRefreshLayout.setViceState(smartRefreshLayout.K0);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                // This guard matches the refresh branch above, so zero-duration animators change
                // nothing here either.
                if (animator == null || animator.getDuration() != 0) {
                    androidx.viewpager2.widget.o_2 holder = (androidx.viewpager2.widget.o_2) target;
                    LoadMoreFinisher finisher = (LoadMoreFinisher) holder.e;
                    SmartRefreshLayout smartRefreshLayout2 = finisher.layout;
                    // Clears P0; when no more data is expected, it calls s(true) before the state
                    // check below.
                    smartRefreshLayout2.P0 = false;
                    if (finisher.noMoreData) {
                        smartRefreshLayout2.s(true);
                    }
                    // Only a layout still in LoadFinish is moved back to None; any other state is
                    // left untouched.
                    if (((LoadMoreFinisher) holder.e).layout.K0 == RefreshState.LoadFinish) {
                        ((LoadMoreFinisher) holder.e).layout.p(RefreshState.None);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                AnimatedPopupWindow popupWindow = (AnimatedPopupWindow) target;
                ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout = null;
                popupWindow.windowAnimator = null;
                // The popup layout is either the content view itself or one of its children.
                // Because the loop does not stop at the first match, the last matching child wins.
                ViewGroup contentView = (ViewGroup) popupWindow.getContentView();
                if (contentView instanceof ActionBarPopupWindow.ActionBarPopupWindowLayout) {
                    popupLayout = (ActionBarPopupWindow.ActionBarPopupWindowLayout) contentView;
                } else {
                    for (int childIndex = 0; childIndex < contentView.getChildCount(); childIndex++) {
                        if (contentView.getChildAt(childIndex) instanceof ActionBarPopupWindow.ActionBarPopupWindowLayout) {
                            popupLayout = (ActionBarPopupWindow.ActionBarPopupWindowLayout) contentView.getChildAt(childIndex);
                        }
                    }
                }
                // Restores full alpha to enabled items and half alpha to disabled ones, and skips
                // GapView separators. For example, a disabled item ends at 0.5.
                int itemsCount = popupLayout.getItemsCount();
                int itemIndex = 0;
                while (itemIndex < itemsCount) {
                    View childAt = popupLayout.linearLayout.getChildAt(itemIndex);
                    if (!(childAt instanceof ActionBarPopupWindow.GapView)) {
                        childAt.setAlpha(childAt.isEnabled() ? 1.0f : 0.5f);
                    }
                    itemIndex++;
                }
                return;
            case 16:
                PopupMenuWindow popupMenu = (PopupMenuWindow) target;
                // Clears the animation state before dismissing, so the menu no longer counts as
                // animating while it closes.
                popupMenu.animator = null;
                popupMenu.animating = false;
                popupMenu.setFocusable(false);
                try {
                    // Exceptions from the dismissal are swallowed, so onDismissed still runs even
                    // when dismissing fails.
                    PopupMenuWindow.dismissImmediately(popupMenu);
                } catch (Exception ignored) {
                }
                popupMenu.onDismissed();
                return;
            case 17:
                super.onAnimationEnd(animator);
                AnimatedTextDrawable textDrawable = (AnimatedTextDrawable) target;
                // Drops both text layouts and zeroes their offsets, then redraws, so only the
                // settled text remains.
                textDrawable.oldLayout = null;
                textDrawable.newLayout = null;
                textDrawable.oldOffset = 0.0f;
                textDrawable.newOffset = 0.0f;
                textDrawable.invalidateSelf();
                textDrawable.animator = null;
                CharSequence charSequence = textDrawable.pendingText;
                // Text that arrived while animating is applied now with its saved animated flag
                // and then cleared. Only when nothing is pending does the onFinished task run.
                if (charSequence != null) {
                    textDrawable.setText(charSequence, true, textDrawable.pendingAnimated);
                    textDrawable.pendingText = null;
                    textDrawable.pendingAnimated = false;
                    return;
                }
                ViewRefreshTask viewRefreshTask = textDrawable.onFinished;
                if (viewRefreshTask != null) {
                    viewRefreshTask.run();
                    return;
                }
                return;
            case 18:
                BottomSheet.ContainerView containerView = (BottomSheet.ContainerView) target;
                AnimatorSet animatorSet = containerView.currentAnimation;
                // Clears the stored animation only when it is this same animator, so one that has
                // already been replaced is not reset.
                if (animatorSet != null && animatorSet.equals(animator)) {
                    containerView.currentAnimation = null;
                    return;
                }
                return;
            case 19:
                CheckBox checkBox = (CheckBox) target;
                // The check animator is dropped only if it is the one that ended. An unchecked box
                // also releases its checked drawable, which is no longer needed.
                if (animator.equals(checkBox.checkAnimator)) {
                    checkBox.checkAnimator = null;
                }
                if (!checkBox.checked) {
                    checkBox.checkedDrawable = null;
                    return;
                }
                return;
            case 20:
                ViewTransitionHelper transitionHelper = (ViewTransitionHelper) target;
                // Leaves the transition fully complete (progress 1.0) and releases the animator
                // and both items.
                transitionHelper.progress = 1.0f;
                transitionHelper.currentAnimator = null;
                transitionHelper.fromItem = null;
                transitionHelper.toItem = null;
                View view2 = transitionHelper.targetView;
                if (view2 != null) {
                    // The target view is hidden with View.GONE only when state is 0 and
                    // hideWhenIdle is set; it is always redrawn when present.
                    if (transitionHelper.state == 0 && transitionHelper.hideWhenIdle) {
                        view2.setVisibility(8);
                    }
                    transitionHelper.targetView.invalidate();
                }
                transitionHelper.activeIndex = -1;
                return;
            case 21:
                FadingTextViewLayout fadingTextViewLayout = (FadingTextViewLayout) target;
                // Returns both views to layer type 0 (View.LAYER_TYPE_NONE) and hides the fading
                // view.
                fadingTextViewLayout.textView.setLayerType(0, null);
                fadingTextViewLayout.fadeView.setLayerType(0, null);
                fadingTextViewLayout.fadeView.setVisibility(8);
                // When a next view exists, its text is moved into the main text view and the next
                // view is hidden.
                if (fadingTextViewLayout.nextView != null) {
                    fadingTextViewLayout.textView.setText(fadingTextViewLayout.nextText);
                    fadingTextViewLayout.nextView.setVisibility(8);
                    return;
                }
                return;
            case 22:
                NumberTextView numberTextView = (NumberTextView) target;
                numberTextView.animator = null;
                // Clearing the old letters ensures a later change animates from the current value
                // only.
                numberTextView.oldLetters.clear();
                return;
            case 23:
                ((Runnable) target).run();
                return;
            case 24:
                SwipeDismissHelper swipeHelper = (SwipeDismissHelper) target;
                // Snaps the view back to no vertical offset and resets the progress, restoring the
                // undismissed state.
                swipeHelper.view.setTranslationY(0.0f);
                swipeHelper.setProgress(0.0f);
                return;
            case 27:
                ((SceneTransition) target).end();
                // Ends the scene transition, then detaches this listener so a reused animator does
                // not end it again.
                animator.removeListener(this);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                ((AnimationHandler) target).onCancel();
                return;
            case 25:
                super.onAnimationCancel(animator);
                RedEnvelopePop redEnvelopePop = (RedEnvelopePop) target;
                // A cancelled flip leaves the open view with no Y rotation, rather than at a
                // partial angle.
                redEnvelopePop.openView.setRotationY(0.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
