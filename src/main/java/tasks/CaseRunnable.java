/*
 * For a ChatItemAnimator's queued change batch, starts a fade-and-slide animation for each old and
 * new holder, tracks each in changeAnimations until it ends, then drops the batch from
 * changesLists.
 */
package tasks;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

import app.chat.ui2.ChangeInfo;
import app.chat.ui2.ChatItemAnimator;

/** A runnable whose work depends on kind. Kind 9: plays a batch of ChatItemAnimator's changes. */
public final class CaseRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Object arg;
    private final boolean flag;

    public CaseRunnable(Object target, int kind, Object arg, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 9) {
            return;
        }
        // target must be a ChatItemAnimator and arg an ArrayList of ChangeInfo, or these casts
        // throw ClassCastException.
        ChatItemAnimator owner = (ChatItemAnimator) target;
        ArrayList changes = (ArrayList) arg;
        for (Object o : changes) {
            ChangeInfo change = (ChangeInfo) o;
            if (change.oldHolder != null) {
                // The old view slides to the new position while fading out.
                View view = change.oldHolder.itemView;
                // With fromX 0 and toX 40, the old view moves 40 px right while fading to
                // transparent.
                animate(owner, change.oldHolder, view.animate().setDuration(owner.getChangeDuration())
                        .translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0.0f), view);
            }
            if (change.newHolder != null) {
                // The new view slides from the old position to 0 while fading in.
                View view = change.newHolder.itemView;
                animate(owner, change.newHolder, view.animate().translationX(0.0f).translationY(0.0f)
                        .setDuration(owner.getChangeDuration()).alpha(1.0f), view);
            }
        }
        // The batch is emptied and removed only after every animation in it has started.
        changes.clear();
        owner.changesLists.remove(changes);
    }

    private static void animate(ChatItemAnimator owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
        // The holder is added before start, so the owner counts it as running until the end
        // callback removes it.
        owner.changeAnimations.add(holder);
        animation.setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                // Clearing the listener stops later animations on this view's shared animator from
                // calling it again; the view is then reset to full alpha and no offset for reuse.
                animation.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                owner.dispatchAnimationFinished(holder);
                owner.changeAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
            }
        }).start();
    }
}
