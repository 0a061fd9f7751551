/*
 * Finishes a removal fade: detaches itself and resets the view's alpha, so a reused view is not
 * shown faded. It then reports the holder finished and lets the owner check whether every
 * animation is over.
 */
package app.chat.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/** Ends a removal fade of ChatItemAnimator: restores the view's alpha and reports the holder done. */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    private final View view;
    private final ViewPropertyAnimator animator;
    private final RecyclerView.ViewHolder holder;
    private final ChatItemAnimator owner;

    public RemoveAnimationListener(View view, ViewPropertyAnimator animator, RecyclerView.ViewHolder holder, ChatItemAnimator owner) {
        this.view = view;
        this.animator = animator;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A view keeps one ViewPropertyAnimator, so the listener is cleared to stop it firing on
        // later animations of the same view.
        animator.setListener(null);
        view.setAlpha(1.0f);
        owner.dispatchAnimationFinished(holder);
        owner.removeAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }
}
