/*
 * Tracks one holder's move animation for ChatItemAnimator. On cancel it zeroes the view's
 * translation on each axis that moved. On end it detaches itself from the view's animator, reports
 * the move done, drops the holder from the owner's moveAnimations and asks the owner to dispatch
 * finished.
 */
package app.chat.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorListener
extends AnimatorListenerAdapter {
    public final ChatItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Only whether deltaX and deltaY are zero is used here, to choose which translation axes a
     * cancel resets.
     */
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator viewAnimator;

    public ItemAnimatorListener(ChatItemAnimator chatItemAnimator, RecyclerView.ViewHolder viewHolder, int n, View view, int n2, ViewPropertyAnimator viewPropertyAnimator) {
        this.owner = chatItemAnimator;
        this.holder = viewHolder;
        this.deltaX = n;
        this.view = view;
        this.deltaY = n2;
        this.viewAnimator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // An axis with zero delta is left as is on cancel, so any translation on that axis stays.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared because the view's animator is reused. The holder leaves
        // moveAnimations before dispatchFinishedWhenDone, so that check no longer counts this
        // move.
        this.viewAnimator.setListener(null);
        this.owner.onMoveFinished(this.holder);
        this.owner.moveAnimations.remove(this.holder);
        this.owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.getClass();
    }
}
