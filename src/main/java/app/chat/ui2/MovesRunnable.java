/*
 * Animates one queued move batch: each holder's view returns to zero translation on the axes it
 * moved, is marked running on the owner, and gets a listener that finishes it. The batch is then
 * emptied and removed from the pending lists.
 */
package app.chat.ui2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/** Plays one batch of ChatItemAnimator's moves: each view slides back from its offset to 0. */
public final class MovesRunnable implements Runnable {
    private final ChatItemAnimator owner;
    private final ArrayList moves;

    public MovesRunnable(ChatItemAnimator owner, ArrayList moves) {
        this.owner = owner;
        this.moves = moves;
    }

    @Override
    public void run() {
        for (Object o : moves) {
            ViewHolderInfo move = (ViewHolderInfo) o;
            View view = move.holder.itemView;
            // The deltas only choose which axes to animate; for example, left 0 and right 0 with a
            // vertical shift leaves translationX untouched.
            int deltaX = move.right - move.left;
            int deltaY = move.bottom - move.top;
            ViewPropertyAnimator animation = view.animate();
            if (deltaX != 0) {
                animation.translationX(0.0f);
            }
            if (deltaY != 0) {
                animation.translationY(0.0f);
            }
            owner.moveAnimations.add(move.holder);
            animation.setDuration(owner.getMoveDuration())
                    .setListener(new ItemAnimatorListener(owner, move.holder, deltaX, view, deltaY, animation)).start();
        }
        moves.clear();
        owner.movesLists.remove(moves);
    }
}
