/*
 * Animates RecyclerView item changes in two stages: the animate methods only record work, setting
 * each view's starting offsets and queuing a record in lists such as pendingMoves and
 * pendingChanges, while the grouped lists and the Animations lists hold work already batched or
 * running. endAnimation stops one holder by snapping its view to its end state and removing it
 * from every list and group, and endAnimations does this for everything. resetAnimation ends any
 * earlier animation on a holder before a new one is set up, so its records never overlap.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.iZKqJx;

import java.util.ArrayList;

public final class ItemAnimatorHost extends ItemAnimator {

    /**
     * Created lazily by resetAnimation from a new ValueAnimator and then shared by every instance.
     */
    public static TimeInterpolator defaultInterpolator;
    /**
     * The four Animations lists hold holders with view animations in progress; changesList,
     * movesList and additionsList hold groups, each group being a list of records.
     */
    public ArrayList addAnimations;
    public ArrayList pendingAdditions;
    public ArrayList moveAnimations;
    public ArrayList changeAnimations;
    public ArrayList pendingRemovals;
    public ArrayList movesList;
    public ArrayList pendingMoves;
    public boolean pendingFlag;
    public ArrayList changesList;
    public ArrayList additionsList;
    public ArrayList removeAnimations;
    public ArrayList pendingChanges;

    /**
     * Walks from the end and cancels the ViewPropertyAnimator on each holder's dkNBpzF view; the
     * list itself is not changed here.
     */
    public static void cancelAll(ArrayList list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ((iZKqJx) list.get(i)).dkNBpzF.animate().cancel();
        }
    }

    /**
     * True while any of the eleven pending, grouped or running lists is non-empty; pendingFinished
     * is not part of the check.
     */
    @Override
    public final boolean isRunning() {
        return (pendingAdditions.isEmpty()
                && pendingChanges.isEmpty()
                && pendingMoves.isEmpty()
                && pendingRemovals.isEmpty()
                && removeAnimations.isEmpty()
                && addAnimations.isEmpty()
                && moveAnimations.isEmpty()
                && changeAnimations.isEmpty()
                && movesList.isEmpty()
                && additionsList.isEmpty()
                && changesList.isEmpty()) ? false : true;
    }

    /**
     * Acts only once no work remains; with an empty pendingFinished list it just clears it and
     * returns, and while work is still queued it does nothing.
     */
    public final void dispatchAnimationsFinished() {
        if (!isRunning()) {
            ArrayList list = pendingFinished;
            if (list.size() <= 0) {
                list.clear();
                return;
            }
            list.get(0).getClass();
            Preconditions.throwClassCast();
        }
    }

    /**
     * Records a cross-fade from oldHolder to newHolder and returns true to request a later run;
     * one holder seen on both sides is treated as a plain move instead.
     */
    @Override
    public final boolean animateChange(iZKqJx oldHolder, iZKqJx newHolder,
                                        ChildBoundsSnapshot oldBounds, ChildBoundsSnapshot newBounds) {
        int oldLeft = oldBounds.left;
        int oldTop = oldBounds.top;
        int newLeft;
        int newTop;
        // When newHolder.pEeAHcxY() is true the target is taken from oldBounds, so any resulting
        // move covers zero distance.
        if (newHolder.pEeAHcxY()) {
            newLeft = oldBounds.left;
            newTop = oldBounds.top;
        } else {
            newLeft = newBounds.left;
            newTop = newBounds.top;
        }
        if (oldHolder == newHolder) {
            return animateMoveImpl(oldHolder, oldLeft, oldTop, newLeft, newTop);
        }
        // Translation and alpha are read before resetAnimation, which ends any earlier animation
        // and may reset them, then written back so the fade-out starts from where the view
        // currently appears.
        View oldView = oldHolder.dkNBpzF;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        resetAnimation(oldHolder);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        View newView = newHolder.dkNBpzF;
        resetAnimation(newHolder);
        // The new view is shifted back by the distance still to cover: with oldLeft 0, newLeft 100
        // and an old translationX of 20, deltaX is 80 and the new view starts at translationX -80,
        // invisible. The int cast drops fractions of a pixel.
        int deltaX = (int) (((float) (newLeft - oldLeft)) - translationX);
        int deltaY = (int) (((float) (newTop - oldTop)) - translationY);
        newView.setTranslationX((float) -deltaX);
        newView.setTranslationY((float) -deltaY);
        newView.setAlpha(0.0f);
        ItemHolder changeHolder = new ItemHolder();
        changeHolder.oldHolder = oldHolder;
        changeHolder.newHolder = newHolder;
        changeHolder.fromLeft = oldLeft;
        changeHolder.fromTop = oldTop;
        changeHolder.toLeft = newLeft;
        changeHolder.toTop = newTop;
        // Only queued here; no animation is started in this method.
        pendingChanges.add(changeHolder);
        return true;
    }

    /**
     * Stops one holder wherever it sits: pending records are dropped and the view snapped back to
     * zero translation and full alpha, then grouped records are pruned and empty groups discarded.
     * Loops run from the end so removing by index never skips an entry.
     */
    @Override
    public final void endAnimation(iZKqJx holder) {
        ArrayList holderList = this.additionsList;
        ArrayList movesListRef = this.movesList;
        ArrayList changesListRef = this.changesList;
        View itemView = holder.dkNBpzF;
        iZKqJx itemHolder = holder;
        itemView.animate().cancel();
        ArrayList pendingMovesList = this.pendingMoves;
        for (int i = pendingMovesList.size() - 1; i >= 0; i--) {
            ScrollState move = (ScrollState) pendingMovesList.get(i);
            if (move.holder == itemHolder) {
                itemView.setTranslationY(0.0f);
                itemView.setTranslationX(0.0f);
                removeViewIfHidden(itemHolder);
                pendingMovesList.remove(i);
            }
        }
        // A change record leaves the list only once both of its sides are cleared, so a record
        // still holding the partner view stays queued.
        clearChangeInfos(this.pendingChanges, itemHolder);
        if (this.pendingRemovals.remove(itemHolder)) {
            itemView.setAlpha(1.0f);
            removeViewIfHidden(itemHolder);
        }
        if (this.pendingAdditions.remove(itemHolder)) {
            itemView.setAlpha(1.0f);
            removeViewIfHidden(itemHolder);
        }
        for (int i = changesListRef.size() - 1; i >= 0; i--) {
            ArrayList list = (ArrayList) changesListRef.get(i);
            clearChangeInfos(list, itemHolder);
            if (list.isEmpty()) {
                changesListRef.remove(i);
            }
        }
        // Within a group only the first matching move is removed before the break, so a holder
        // listed twice in one group keeps its second record.
        for (int i = movesListRef.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesListRef.get(i);
            int j = moves.size() - 1;
            while (j >= 0) {
                if (((ScrollState) moves.get(j)).holder == itemHolder) {
                    itemView.setTranslationY(0.0f);
                    itemView.setTranslationX(0.0f);
                    removeViewIfHidden(itemHolder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesListRef.remove(i);
                    }
                    break;
                } else {
                    j--;
                }
            }
        }
        for (int i = holderList.size() - 1; i >= 0; i--) {
            ArrayList holds = (ArrayList) holderList.get(i);
            if (holds.remove(itemHolder)) {
                itemView.setAlpha(1.0f);
                removeViewIfHidden(itemHolder);
                if (holds.isEmpty()) {
                    holderList.remove(i);
                }
            }
        }
        this.addAnimations.remove(itemHolder);
        this.moveAnimations.remove(itemHolder);
        this.changeAnimations.remove(itemHolder);
        this.removeAnimations.remove(itemHolder);
        // Called last so the idle check sees every removal made above.
        dispatchAnimationsFinished();
    }

    /**
     * endChangeAnimation clears the matching side first; the record is removed only when neither
     * side is set. Example: ending the old holder of a pair keeps the record until the new holder
     * is ended too.
     */
    public final void clearChangeInfos(ArrayList changeInfoList, iZKqJx itemHolder) {
        for (int i = changeInfoList.size() - 1; i >= 0; i--) {
            ItemHolder changeInfo = (ItemHolder) changeInfoList.get(i);
            if (endChangeAnimation(changeInfo, itemHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changeInfoList.remove(changeInfo);
            }
        }
    }

    /**
     * Finishes all work at once: pending queues are drained first with views snapped to their end
     * states, then, only if grouped or running work remains, the groups are drained and running
     * view animations cancelled.
     */
    @Override
    public final void endAnimations() {
        ArrayList changeQueue = this.pendingChanges;
        ArrayList changeList = this.changesList;
        ArrayList additionList = this.additionsList;
        ArrayList moveList = this.movesList;
        ArrayList additionQueue = this.pendingAdditions;
        ArrayList removeQueue = this.pendingRemovals;
        ArrayList pendingMoves = this.pendingMoves;
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            ScrollState move = (ScrollState) pendingMoves.get(i);
            View view = move.holder.dkNBpzF;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            removeViewIfHidden(move.holder);
            pendingMoves.remove(i);
        }
        for (int i = removeQueue.size() - 1; i >= 0; i--) {
            removeViewIfHidden((iZKqJx) removeQueue.get(i));
            removeQueue.remove(i);
        }
        for (int i = additionQueue.size() - 1; i >= 0; i--) {
            iZKqJx holder = (iZKqJx) additionQueue.get(i);
            holder.dkNBpzF.setAlpha(1.0f);
            removeViewIfHidden(holder);
            additionQueue.remove(i);
        }
        for (int i = changeQueue.size() - 1; i >= 0; i--) {
            ItemHolder change = (ItemHolder) changeQueue.get(i);
            iZKqJx oldHolder = change.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(change, oldHolder);
            }
            iZKqJx newHolder = change.newHolder;
            if (newHolder != null) {
                endChangeAnimation(change, newHolder);
            }
        }
        // Every pending change has had each non-null side ended by now, so the queue is emptied in
        // one step.
        changeQueue.clear();
        // Returns early when draining the pending queues left nothing else to do.
        if (!isRunning()) {
            return;
        }
        for (int i = moveList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) moveList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                ScrollState move = (ScrollState) moves.get(j);
                View view = move.holder.dkNBpzF;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                removeViewIfHidden(move.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    // An emptied group is removed from the outer list by object; the inner loop
                    // keeps its own index, so this does not disturb it.
                    moveList.remove(moves);
                }
            }
        }
        for (int i = additionList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                iZKqJx holder = (iZKqJx) additions.get(j);
                holder.dkNBpzF.setAlpha(1.0f);
                removeViewIfHidden(holder);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionList.remove(additions);
                }
            }
        }
        for (int i = changeList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changeList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ItemHolder change = (ItemHolder) changes.get(j);
                iZKqJx oldHolder = change.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimation(change, oldHolder);
                }
                iZKqJx newHolder = change.newHolder;
                if (newHolder != null) {
                    endChangeAnimation(change, newHolder);
                }
                if (changes.isEmpty()) {
                    changeList.remove(changes);
                }
            }
        }
        // Running animations are cancelled only after every queued record has been settled.
        cancelAll(this.addAnimations);
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.changeAnimations);
        ArrayList finishedQueue = this.pendingFinished;
        if (finishedQueue.size() > 0) {
            finishedQueue.get(0).getClass();
            Preconditions.throwClassCast();
            return;
        }
        finishedQueue.clear();
    }

    /**
     * Starts from where the view currently appears: with fromX 10, translationX 5 and toX 40,
     * startX is 15, deltaX is 25 and the view is set to -25 so it looks unmoved until the move
     * runs. Zero distance on both axes queues nothing and returns false.
     */
    public final boolean animateMoveImpl(iZKqJx holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.dkNBpzF;
        int startX = fromX + ((int) holder.dkNBpzF.getTranslationX());
        int startY = fromY + ((int) holder.dkNBpzF.getTranslationY());
        resetAnimation(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        if (deltaX == 0 && deltaY == 0) {
            removeViewIfHidden(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        // ScrollState keeps the start in position and length and the target in target and count.
        ScrollState move = new ScrollState();
        move.holder = holder;
        move.position = startX;
        move.length = startY;
        move.target = toX;
        move.count = toY;
        pendingMoves.add(move);
        return true;
    }

    /**
     * Setting the default interpolator replaces one left by an earlier animation on the same view;
     * endAnimation then drops any record for this holder.
     */
    public final void resetAnimation(iZKqJx holder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.dkNBpzF.animate().setInterpolator(defaultInterpolator);
        endAnimation(holder);
    }

    /**
     * Clears whichever side of the record matches, checking newHolder first, and returns false
     * with nothing changed when neither matches; on a match the view gets full alpha and no
     * translation.
     */
    public final boolean endChangeAnimation(ItemHolder changeInfo, iZKqJx itemHolder) {
        if (changeInfo.newHolder == itemHolder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != itemHolder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        View view = itemHolder.dkNBpzF;
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        removeViewIfHidden(itemHolder);
        return true;
    }
}
