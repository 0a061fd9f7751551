/*
 * Animates RecyclerView items: fading for adds and removes, translation for moves and changes. The
 * animate* methods only queue holders in pending lists and set their starting alpha or
 * translation. runPendingAnimations copies each pending list into a batch list, starts removals at
 * once, and delays moves, changes and additions behind them. isRunning is true while any of the
 * eleven lists holds an entry. So every holder leaving a list must get dispatchAnimationFinished,
 * and endAnimation and endAnimations reset view properties while emptying the lists.
 */
package app.chat.ui2;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatItemAnimator extends SimpleItemAnimator {
    /**
     * Shared by all instances. prepareForAnimation fills it lazily with the default interpolator
     * of a new ValueAnimator.
     */
    public static TimeInterpolator defaultInterpolator;

    /**
     * Queued since the last runPendingAnimations call. pendingMoves holds ViewHolderInfo entries
     * and pendingChanges holds ChangeInfo entries; the other two hold holders directly.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    /**
     * Each inner list is one batch taken from a pending list. A batch list is removed once it is
     * empty, so isRunning can become false.
     */
    public final ArrayList additionsLists = new ArrayList();
    public final ArrayList movesLists = new ArrayList();
    public final ArrayList changesLists = new ArrayList();
    /**
     * Holders whose animation has started. endAnimations cancels them through cancelAll.
     */
    public final ArrayList additionAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        // The same holder is reused when there are payloads, when change animations are off, or
        // when the holder is invalid. Otherwise RecyclerView supplies a second holder, which
        // animateChange then sets up separately.
        return !list.isEmpty() || !getSupportsChangeAnimations() || viewHolder.isInvalid();
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // The view's running animation is cancelled first. Then the holder is dropped from every
        // list; each time it is found there, its view is reset and finished is dispatched.
        view.animate().cancel();
        ArrayList moves = this.pendingMoves;
        // The loop walks backwards so remove(i) does not shift entries it has not visited yet.
        int i = moves.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            if (((ViewHolderInfo) moves.get(i)).holder == viewHolder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(viewHolder);
                moves.remove(i);
            }
            i--;
        }
        removeHolderFromList(this.pendingChanges, viewHolder);
        // remove(Object) returns true only when the holder was present, so finished is dispatched
        // once for each list it was in.
        if (this.pendingRemovals.remove(viewHolder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolder);
        }
        if (this.pendingAdditions.remove(viewHolder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolder);
        }
        ArrayList changeLists = this.changesLists;
        for (int size = changeLists.size() - 1; size >= 0; size--) {
            ArrayList changes = (ArrayList) changeLists.get(size);
            removeHolderFromList(changes, viewHolder);
            if (changes.isEmpty()) {
                changeLists.remove(size);
            }
        }
        ArrayList moveLists = this.movesLists;
        for (int size = moveLists.size() - 1; size >= 0; size--) {
            ArrayList moveList = (ArrayList) moveLists.get(size);
            for (int index = moveList.size() - 1; index >= 0; index--) {
                if (((ViewHolderInfo) moveList.get(index)).holder == viewHolder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchAnimationFinished(viewHolder);
                    moveList.remove(index);
                    // The emptied batch is removed at once; the break then moves on to the next
                    // batch.
                    if (moveList.isEmpty()) {
                        moveLists.remove(size);
                    }
                    break;
                }
            }
        }
        ArrayList additionLists = this.additionsLists;
        for (int size = additionLists.size() - 1; size >= 0; size--) {
            ArrayList additions = (ArrayList) additionLists.get(size);
            if (additions.remove(viewHolder)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(viewHolder);
                if (additions.isEmpty()) {
                    additionLists.remove(size);
                }
            }
        }
        // These animations were already cancelled at the start. Dropping the holder lets isRunning
        // become false, and dispatchFinishedWhenDone reports overall completion only when every
        // list is empty.
        this.removeAnimations.remove(viewHolder);
        this.additionAnimations.remove(viewHolder);
        this.changeAnimations.remove(viewHolder);
        this.moveAnimations.remove(viewHolder);
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        // Pending entries are finished first, since they never started. The batch lists and
        // started animations are handled only while isRunning is still true.
        ArrayList moves = this.pendingMoves;
        for (int size = moves.size() - 1; size >= 0; size--) {
            ViewHolderInfo moveInfo = (ViewHolderInfo) moves.get(size);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(moveInfo.holder);
            moves.remove(size);
        }
        ArrayList removals = this.pendingRemovals;
        // Removals were never faded, so only the finish is dispatched. Pending additions get alpha
        // 1 back because animateAdd set it to 0.
        for (int size = removals.size() - 1; size >= 0; size--) {
            dispatchAnimationFinished((RecyclerView.ViewHolder) removals.get(size));
            removals.remove(size);
        }
        ArrayList additions = this.pendingAdditions;
        for (int size = additions.size() - 1; size >= 0; size--) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) additions.get(size);
            viewHolder.itemView.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolder);
            additions.remove(size);
        }
        ArrayList changes = this.pendingChanges;
        for (int size = changes.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) changes.get(size);
            RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        // Each change entry's holders have been finished, so the whole pending list is cleared at
        // once.
        changes.clear();
        if (isRunning()) {
            ArrayList moveLists = this.movesLists;
            for (int size = moveLists.size() - 1; size >= 0; size--) {
                ArrayList moveList = (ArrayList) moveLists.get(size);
                for (int index = moveList.size() - 1; index >= 0; index--) {
                    ViewHolderInfo moveInfo = (ViewHolderInfo) moveList.get(index);
                    View view = moveInfo.holder.itemView;
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchAnimationFinished(moveInfo.holder);
                    moveList.remove(index);
                    if (moveList.isEmpty()) {
                        moveLists.remove(moveList);
                    }
                }
            }
            ArrayList additionLists = this.additionsLists;
            for (int size = additionLists.size() - 1; size >= 0; size--) {
                ArrayList additionList = (ArrayList) additionLists.get(size);
                for (int index = additionList.size() - 1; index >= 0; index--) {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) additionList.get(index);
                    viewHolder.itemView.setAlpha(1.0f);
                    dispatchAnimationFinished(viewHolder);
                    additionList.remove(index);
                    if (additionList.isEmpty()) {
                        additionLists.remove(additionList);
                    }
                }
            }
            ArrayList changeLists = this.changesLists;
            for (int size = changeLists.size() - 1; size >= 0; size--) {
                ArrayList changeList = (ArrayList) changeLists.get(size);
                for (int index = changeList.size() - 1; index >= 0; index--) {
                    ChangeInfo changeInfo = (ChangeInfo) changeList.get(index);
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    if (oldHolder != null) {
                        endChangeAnimation(changeInfo, oldHolder);
                    }
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        endChangeAnimation(changeInfo, newHolder);
                    }
                    if (changeList.isEmpty()) {
                        changeLists.remove(changeList);
                    }
                }
            }
            // After the batches are emptied, running view animations are cancelled and one overall
            // finish is reported.
            cancelAll(this.removeAnimations);
            cancelAll(this.moveAnimations);
            cancelAll(this.additionAnimations);
            cancelAll(this.changeAnimations);
            dispatchAnimationsFinished();
        }
    }

    @Override
    public final boolean isRunning() {
        // False only when all eleven lists are empty.
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.additionAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesLists.isEmpty() && this.additionsLists.isEmpty() && this.changesLists.isEmpty()) ? false : true;
    }

    @Override
    public final void runPendingAnimations() {
        // Emptiness is checked before any list is cleared, so later branches know which kinds of
        // animation were queued in this pass.
        boolean removalsEmpty = this.pendingRemovals.isEmpty();
        boolean movesEmpty = this.pendingMoves.isEmpty();
        boolean changesEmpty = this.pendingChanges.isEmpty();
        boolean additionsEmpty = this.pendingAdditions.isEmpty();
        if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
            // Removals start at once. Each view fades to alpha 0 over removeDuration and stays in
            // removeAnimations while its listener is attached.
            Iterator it = this.pendingRemovals.iterator();
            long removeDuration;
            while (true) {
                boolean hasNext = it.hasNext();
                // removeDuration is read on every pass, including the last one, so it is set after
                // the loop even when there are no removals.
                removeDuration = getRemoveDuration();
                if (!hasNext) {
                    break;
                }
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) it.next();
                View view = viewHolder.itemView;
                ViewPropertyAnimator animate = view.animate();
                this.removeAnimations.add(viewHolder);
                animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(view, animate, viewHolder, this)).start();
            }
            this.pendingRemovals.clear();
            // Moves are copied into a new batch and the pending list is cleared. If removals ran,
            // the batch starts removeDuration later, posted on the first moved view; otherwise it
            // starts at once.
            if (!movesEmpty) {
                ArrayList moves = new ArrayList();
                moves.addAll(this.pendingMoves);
                this.movesLists.add(moves);
                this.pendingMoves.clear();
                MovesRunnable runnable = new MovesRunnable(this, moves);
                if (!removalsEmpty) {
                    View moveView = ((ViewHolderInfo) moves.get(0)).holder.itemView;
                    moveView.postOnAnimationDelayed(runnable, removeDuration);
                } else {
                    runnable.run();
                }
            }
            // Changes follow the same pattern as moves. A delayed start is posted on the old
            // holder's view of the first change.
            if (!changesEmpty) {
                ArrayList changes = new ArrayList();
                changes.addAll(this.pendingChanges);
                this.changesLists.add(changes);
                this.pendingChanges.clear();
                tasks.CaseRunnable changeRunnable = new tasks.CaseRunnable(this, 9, changes, false);
                if (!removalsEmpty) {
                    View changeView = ((ChangeInfo) changes.get(0)).oldHolder.itemView;
                    changeView.postOnAnimationDelayed(changeRunnable, removeDuration);
                } else {
                    changeRunnable.run();
                }
            }
            if (!additionsEmpty) {
                ArrayList additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionsLists.add(additions);
                this.pendingAdditions.clear();
                AdditionsRunnable runnable2 = new AdditionsRunnable(this, additions);
                // Additions start at once only if nothing else was queued. Otherwise they wait for
                // the removal phase plus the longer of the move and change phases. Example:
                // removals 120 ms, moves 250 ms, no changes gives 120 + max(250, 0) = 370 ms.
                if (removalsEmpty && movesEmpty && changesEmpty) {
                    runnable2.run();
                    return;
                }
                long moveDuration = 0;
                long removeDelay = removalsEmpty ? 0L : removeDuration;
                if (!movesEmpty) {
                    moveDuration = getMoveDuration();
                }
                long changeDuration = 0;
                if (!changesEmpty) {
                    changeDuration = getChangeDuration();
                }
                View additionView = ((RecyclerView.ViewHolder) additions.get(0)).itemView;
                additionView.postOnAnimationDelayed(runnable2, removeDelay + Math.max(moveDuration, changeDuration));
                return;
            }
            return;
        }
    }

    @Override
    public final void animateAdd(RecyclerView.ViewHolder viewHolder) {
        prepareForAnimation(viewHolder);
        // New items start invisible and stay hidden until their batch runs.
        viewHolder.itemView.setAlpha(0.0f);
        this.pendingAdditions.add(viewHolder);
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // When the holder is reused for a change, the change is handled as a move.
        if (viewHolder == newHolder) {
            return animateMove(viewHolder, fromX, fromY, toX, toY);
        }
        float translationX = viewHolder.itemView.getTranslationX();
        float translationY = viewHolder.itemView.getTranslationY();
        float alpha = viewHolder.itemView.getAlpha();
        prepareForAnimation(viewHolder);
        // The delta subtracts the current translation, so an interrupted animation continues from
        // where the view is drawn. Example: fromX 0, toX 100, translationX 20 gives deltaX 80.
        int deltaX = (int) (toX - fromX - translationX);
        int deltaY = (int) (toY - fromY - translationY);
        // prepareForAnimation can end a running animation and reset these properties, so the
        // values saved above are put back.
        viewHolder.itemView.setTranslationX(translationX);
        viewHolder.itemView.setTranslationY(translationY);
        viewHolder.itemView.setAlpha(alpha);
        prepareForAnimation(newHolder);
        // The new holder is placed at the old holder's visual position and starts invisible.
        newHolder.itemView.setTranslationX(-deltaX);
        newHolder.itemView.setTranslationY(-deltaY);
        newHolder.itemView.setAlpha(0.0f);
        ArrayList changes = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = viewHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        changes.add(changeInfo);
        return true;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        int translationX = (int) viewHolder.itemView.getTranslationX();
        int translationY = (int) viewHolder.itemView.getTranslationY();
        prepareForAnimation(viewHolder);
        // The delta is measured from the view's drawn position, which is its layout position plus
        // translation. Example: fromY 200, toY 100, translationY 0 gives deltaY -100. The view
        // then gets translationY 100 and first appears at its old spot.
        int deltaX = toX - (translationX + fromX);
        int deltaY = toY - (translationY + fromY);
        if (deltaX != 0 || deltaY != 0) {
            if (deltaX != 0) {
                viewHolder.itemView.setTranslationX(-deltaX);
            }
            if (deltaY != 0) {
                viewHolder.itemView.setTranslationY(-deltaY);
            }
            ArrayList moves = this.pendingMoves;
            ViewHolderInfo moveInfo = new ViewHolderInfo();
            moveInfo.holder = viewHolder;
            moveInfo.left = translationX + fromX;
            moveInfo.top = translationY + fromY;
            moveInfo.right = toX;
            moveInfo.bottom = toY;
            moves.add(moveInfo);
            return true;
        }
        // With no distance to cover, the holder is finished at once. Returning false means nothing
        // was queued.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final void animateRemove(RecyclerView.ViewHolder viewHolder) {
        prepareForAnimation(viewHolder);
        this.pendingRemovals.add(viewHolder);
    }

    public final void cancelAll(ArrayList viewHolders) {
        for (int size = viewHolders.size() - 1; size >= 0; size--) {
            ((RecyclerView.ViewHolder) viewHolders.get(size)).itemView.animate().cancel();
        }
    }

    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public final void removeHolderFromList(ArrayList list, RecyclerView.ViewHolder viewHolder) {
        for (int size = list.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) list.get(size);
            // An entry is removed only when both its holders have been ended.
            if (endChangeAnimation(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
    }

    public final boolean endChangeAnimation(ChangeInfo changeInfo, RecyclerView.ViewHolder viewHolder) {
        // Only the side that matches is cleared and reset. If the holder is neither the old nor
        // the new one, the method returns false and changes nothing.
        if (changeInfo.newHolder == viewHolder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != viewHolder) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setTranslationX(0.0f);
        viewHolder.itemView.setTranslationY(0.0f);
        dispatchAnimationFinished(viewHolder);
        return true;
    }

    // Applies the shared default interpolator and ends any running animation on the holder.
    public final void prepareForAnimation(RecyclerView.ViewHolder viewHolder) {
        // endAnimation runs after the interpolator is set, so a holder is never left in one list
        // while it is queued in another.
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        viewHolder.itemView.animate().setInterpolator(defaultInterpolator);
        endAnimation(viewHolder);
    }
}
