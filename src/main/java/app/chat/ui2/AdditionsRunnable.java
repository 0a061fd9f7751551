/*
 * Starts the fade-in for every queued addition and registers each holder as running, so the owner
 * can tell when all animations are over. The batch is then emptied and dropped from the owner's
 * pending lists.
 */
package app.chat.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Plays one batch of ChatItemAnimator's additions: each view fades in from 0 to full alpha. */
public final class AdditionsRunnable implements Runnable {
    private final ChatItemAnimator owner;
    private final ArrayList additions;

    public AdditionsRunnable(ChatItemAnimator owner, ArrayList additions) {
        this.owner = owner;
        this.additions = additions;
    }

    @Override
    public void run() {
        for (Object o : additions) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            owner.additionAnimations.add(holder);
            animation.alpha(1.0f).setDuration(owner.getAddDuration()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    // On cancel the view is made fully opaque; the end callback still runs
                    // afterwards and does the bookkeeping.
                    view.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animation.setListener(null);
                    owner.dispatchAnimationFinished(holder);
                    owner.additionAnimations.remove(holder);
                    // Runs after the holder is removed, so the owner can finish when this was the
                    // last running animation.
                    owner.dispatchFinishedWhenDone();
                }
            }).start();
        }
        additions.clear();
        owner.additionsLists.remove(additions);
    }
}
