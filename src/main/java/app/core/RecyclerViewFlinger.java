/*
 * Animates fling and smooth scrolling for a skpaqWhy view one animation frame at a time. fling and
 * smoothScrollBy start the OverScroller from origin 0,0, set scroll state 2 and queue run through
 * postOnAnimation. Each run turns the scroller's advance since the last frame into deltas and
 * passes them through the view's WdXC, vjuMAg and fAZdiE calls. It reposts itself until the motion
 * settles, then hands leftover velocity to the edge effects and sets state 0.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class RecyclerViewFlinger implements Runnable {
    /**
     * Scroller position at the previous frame. run subtracts it from the current position to get
     * this frame's delta, so both are reset to 0 whenever a scroll starts at origin 0,0.
     */
    public int lastY;
    public int lastX;
    public final androidx.recyclerview.widget.skpaqWhy recyclerView;
    public Interpolator interpolator;
    /**
     * While run executes, postOnAnimation only sets rerunPending, and run reposts itself once at
     * its end, so at most one callback is queued.
     */
    public boolean running;
    public boolean rerunPending;
    public OverScroller scroller;

    public RecyclerViewFlinger(androidx.recyclerview.widget.skpaqWhy recyclerView) {
        this.recyclerView = recyclerView;
        // Starts with the view's shared default interpolator; a new OverScroller is built whenever
        // the interpolator changes.
        ScrollInterpolator scrollInterpolator = (ScrollInterpolator) (interpolator = androidx.recyclerview.widget.skpaqWhy.bNmlwV);
        running = false;
        rerunPending = false;
        scroller = new OverScroller(recyclerView.getContext(), scrollInterpolator);
    }

    public final void postOnAnimation() {
        if (running) {
            rerunPending = true;
            return;
        }
        View recyclerView = this.recyclerView;
        // Removing earlier callbacks before posting keeps a single pending run.
        recyclerView.removeCallbacks(this);
        Field field = AccessibilityHelper.reflectedField;
        ViewHelper.postOnAnimation(recyclerView, this);
    }

    public final void fling(int velocityX, int velocityY) {
        androidx.recyclerview.widget.skpaqWhy recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        lastY = 0;
        lastX = 0;
        Interpolator current = this.interpolator;
        ScrollInterpolator defaultInterpolator = androidx.recyclerview.widget.skpaqWhy.bNmlwV;
        if (current != defaultInterpolator) {
            this.interpolator = defaultInterpolator;
            scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
        }
        // Min and max are unbounded, so the scroller itself never clamps the travel.
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postOnAnimation();
    }

    @Override
    public final void run() {
        androidx.recyclerview.widget.skpaqWhy recyclerView = this.recyclerView;
        // scrollOffset, consumed and consumed2 all refer to the same wxzANutS array, so each
        // subtraction below reads what the call just before it wrote.
        int[] scrollOffset = recyclerView.wxzANutS;
        // Without iZKqJx the animation is dropped: callbacks are removed, the scroller is aborted
        // and the scroll state is left unchanged.
        if (recyclerView.iZKqJx == null) {
            recyclerView.removeCallbacks(this);
            scroller.abortAnimation();
            return;
        }
        rerunPending = false;
        this.running = true;
        recyclerView.pEeAHcxY();
        OverScroller overScroller = scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // Example: lastX 100 and currX 130 give dx 30 for this frame.
            int dx = currX - this.lastX;
            int dy = currY - lastY;
            this.lastX = currX;
            lastY = currY;
            int unconsumedX = androidx.recyclerview.widget.skpaqWhy.iZKqJx(dx, recyclerView.lfHpNQ, recyclerView.LASnsj, recyclerView.getWidth());
            int unconsumedY = androidx.recyclerview.widget.skpaqWhy.iZKqJx(dy, recyclerView.LKSGPW, recyclerView.oryGYLO, recyclerView.getHeight());
            int[] consumed = recyclerView.wxzANutS;
            consumed[0] = 0;
            consumed[1] = 0;
            // When WdXC returns true, the amounts it wrote into the shared array are taken off the
            // remaining deltas.
            if (recyclerView.WdXC(unconsumedX, unconsumedY, consumed, null, 1)) {
                unconsumedX -= scrollOffset[0];
                unconsumedY -= scrollOffset[1];
            }
            // Mode 2 is View.OVER_SCROLL_NEVER; in that mode rdltX is skipped.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.rdltX(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            if (recyclerView.rdltX != null) {
                scrollOffset[0] = 0;
                scrollOffset[1] = 0;
                // vjuMAg writes the amounts it scrolled into scrollOffset. These become consumedX
                // and consumedY and are removed from the unconsumed deltas.
                recyclerView.vjuMAg(unconsumedX, unconsumedY, scrollOffset);
                consumedX = scrollOffset[0];
                consumedY = scrollOffset[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                SmoothScroller smoothScroller = recyclerView.iZKqJx.mDqjS;
                if (smoothScroller != null && !smoothScroller.stopped && smoothScroller.running) {
                    int itemCount = recyclerView.mVzvjK.NheznrP();
                    // A count of 0 stops the smooth scroller. A target past the end is pulled back
                    // before onScrolled, e.g. count 5 and target 7 give target 4.
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onScrolled(consumedX, consumedY);
                    } else {
                        smoothScroller.onScrolled(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.ImNcdYS.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] consumed2 = recyclerView.wxzANutS;
            consumed2[0] = 0;
            consumed2[1] = 0;
            // fAZdiE gets this frame's consumed and unconsumed amounts; what it reports in the
            // shared array is subtracted to leave leftoverX and leftoverY.
            recyclerView.fAZdiE(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, consumed2);
            int leftoverX = unconsumedX - scrollOffset[0];
            int leftoverY = unconsumedY - scrollOffset[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.xkiMO(consumedX, consumedY);
            }
            if (!androidx.recyclerview.widget.skpaqWhy.swGzCje(recyclerView)) {
                recyclerView.invalidate();
            }
            int atEndX = overScroller.getCurrX() == overScroller.getFinalX() ? 1 : 0;
            int atEndY = overScroller.getCurrY() == overScroller.getFinalY() ? 1 : 0;
            // settled is 0, meaning keep animating, only while the scroller is unfinished and some
            // axis has not reached its final position with no leftover. An unfinished fling whose
            // delta was left over on both axes settles.
            int settled = !overScroller.isFinished() && (atEndX == 0 && leftoverX == 0 || atEndY == 0 && leftoverY == 0) ? 0 : 1;
            SmoothScroller smoothScroller = recyclerView.iZKqJx.mDqjS;
            if (smoothScroller != null && smoothScroller.stopped || settled == 0) {
                // Called while running is true, this only sets rerunPending; the actual repost
                // happens at the end of run.
                postOnAnimation();
                ScrollListener listener = recyclerView.vjuMAg;
                if (listener != null) {
                    listener.onScrolled(recyclerView, consumedX, consumedY);
                }
            } else {
                // Leftover velocity is handed to the edge effects.
                if (recyclerView.getOverScrollMode() != 2) {
                    // getCurrVelocity gives an unsigned speed, and each axis takes its sign from
                    // its leftover; an axis with no leftover gets 0. Example: speed 1200 with
                    // leftoverX -5 and leftoverY 0 gives velocityX -1200 and velocityY 0.
                    int velocityY = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    if (leftoverX < 0) {
                        velocityX = -velocityY;
                    } else if (leftoverX > 0) {
                        velocityX = velocityY;
                    } else {
                        velocityX = 0;
                    }
                    if (leftoverY < 0) {
                        velocityY = -velocityY;
                    } else if (leftoverY <= 0) {
                        velocityY = 0;
                    }
                    if (velocityX < 0) {
                        recyclerView.GtuKOjC();
                        // An edge effect absorbs only when isFinished reports true, and it always
                        // receives a positive velocity.
                        if (recyclerView.lfHpNQ.isFinished()) {
                            recyclerView.lfHpNQ.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.NmUkw();
                        if (recyclerView.LASnsj.isFinished()) {
                            recyclerView.LASnsj.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.YsuJf();
                        if (recyclerView.LKSGPW.isFinished()) {
                            recyclerView.LKSGPW.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.YpLbFS();
                        if (recyclerView.oryGYLO.isFinished()) {
                            recyclerView.oryGYLO.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        Field field = AccessibilityHelper.reflectedField;
                        ViewHelper.postInvalidateOnAnimation(recyclerView);
                    }
                }
                // When the static CXjFSwJ flag is set, the prefetch indices are filled with -1 and
                // the count is reset to 0 once the motion settles.
                if (androidx.recyclerview.widget.skpaqWhy.CXjFSwJ) {
                    PrefetchState prefetchState = recyclerView.aEgOP;
                    int[] indices = prefetchState.indices;
                    if (indices != null) {
                        Arrays.fill(indices, -1);
                    }
                    prefetchState.count = 0;
                }
            }
        }
        SmoothScroller smoothScroller = recyclerView.iZKqJx.mDqjS;
        // A stopped smooth scroller gets onScrolled(0, 0) on each run that passes the iZKqJx
        // check, even when the scroller had no step left.
        if (smoothScroller != null && smoothScroller.stopped) {
            smoothScroller.onScrolled(0, 0);
        }
        this.running = false;
        // A repost requested during this run keeps the scroll state as it is; only a run with none
        // pending sets state 0 and calls NQPj(1).
        if (rerunPending) {
            recyclerView.removeCallbacks(this);
            Field field = AccessibilityHelper.reflectedField;
            ViewHelper.postOnAnimation(recyclerView, this);
            return;
        }
        recyclerView.setScrollState(0);
        recyclerView.NQPj(1);
    }

    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        androidx.recyclerview.widget.skpaqWhy recyclerView = this.recyclerView;
        if (duration == Integer.MIN_VALUE) {
            // No duration given: derive it from the distance along the dominant axis, capped at 2000 ms.
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            int xDominant;
            if (absDx > absDy) {
                xDominant = 1;
            } else {
                xDominant = 0;
            }
            // Example: dy 600 and dx 0 on a view 1200 pixels high is Y-dominant, so (600/1200 + 1)
            // * 300 = 450 ms. The 2000 ms cap is reached at about 5.67 view lengths. When |dx| and
            // |dy| are equal, the height is used.
            duration = Math.min((int) (((float) (xDominant == 0 ? absDy : absDx)
                    / (xDominant != 0 ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0F) * 300.0F), 2000);
        }
        // A null interpolator falls back to the shared default, and the scroller is rebuilt only
        // when the interpolator actually changes.
        if (interpolator == null) {
            interpolator = androidx.recyclerview.widget.skpaqWhy.bNmlwV;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        lastY = 0;
        lastX = 0;
        recyclerView.setScrollState(2);
        scroller.startScroll(0, 0, dx, dy, duration);
        postOnAnimation();
    }
}
