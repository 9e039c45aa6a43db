/*
 * Tracks nested scrolling from a ViewGroup to its ancestors, keeping one accepting parent for
 * touch scrolls (type 0) and one for non-touch scrolls (type 1). startNestedScroll must find a
 * parent first, the dispatch methods then use the stored parent for that type, and
 * stopNestedScroll releases it. NestedScrollView parents are driven through their own members
 * directly, while any other parent is reached through NestedScrollingHelper and only for type 0.
 * Start and dispatch return false while nestedScrollingEnabled is false, and the scratch array
 * tempOffset is shared by both scroll dispatch methods.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollingHelper2 {

    public final ViewGroup view;
    /**
     * Checked by start and by every dispatch; stopNestedScroll ignores it, so a running scroll can
     * still be ended after it is turned off.
     */
    public boolean nestedScrollingEnabled;
    /**
     * Parent that accepted the current type 0 scroll, or null when none is running.
     */
    public ViewParent touchNestedParent;
    /**
     * Parent that accepted the current type 1 scroll, or null when none is running.
     */
    public ViewParent nonTouchNestedParent;
    /**
     * Two-slot buffer created on first need when a dispatch caller passes no consumed array; the
     * next such call overwrites its contents.
     */
    public int[] tempOffset;

    public NestedScrollingHelper2(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    /**
     * Ends the scroll of the given type: a NestedScrollView parent has the matching slot of its
     * GtuKOjC reset to 0 and sLoSdjgJ called, any other parent is told only for type 0, and the
     * stored parent is then cleared. With no stored parent nothing happens.
     */
    public final void stopNestedScroll(int type) {
        ViewParent target = getNestedScrollTarget(type);

        if (target != null) {
            ViewGroup viewGroup = this.view;
            boolean isNestedScrollView = target instanceof NestedScrollView;

            if (isNestedScrollView) {
                ChildBoundsSnapshot range = ((NestedScrollView) target).GtuKOjC;
                if (type == 1) {
                    range.top = 0;
                } else {
                    range.left = 0;
                }
                ((NestedScrollView) target).sLoSdjgJ(type);
            } else if (type == 0) {
                try {
                    NestedScrollingHelper.stopNestedScroll(target, viewGroup);
                } catch (AbstractMethodError ignored) {
                    // 父容器未实现嵌套滚动接口
                }
            }

            // Only types 0 and 1 have a stored parent to clear.
            if (type != 0) {
                if (type == 1) {
                    nonTouchNestedParent = null;
                }
            } else {
                touchNestedParent = null;
            }
        }
    }

    /**
     * Maps the type to its stored parent; any type other than 0 or 1 has none and yields null.
     */
    public final ViewParent getNestedScrollTarget(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return nonTouchNestedParent;
        }
        return touchNestedParent;
    }

    public final boolean hasNestedScrollTarget(int type) {
        return getNestedScrollTarget(type) != null;
    }

    /**
     * Returns true at once when a parent of this type is already set, so a repeated start keeps
     * the first parent.
     */
    public final boolean startNestedScroll(int axes, int type) {
        if (hasNestedScrollTarget(type)) {
            return true;
        }
        if (nestedScrollingEnabled) {

            View current;
            ViewParent parent;
            ViewGroup viewGroup = view;
            current = viewGroup;
            parent = current.getParent();
            // Walks up the ancestors until one accepts; current stays the direct child of parent
            // on that path so the helper calls receive the right child.
            while (parent != null) {
                boolean isNestedScrollView = parent instanceof NestedScrollView;
                boolean accepted = false;

                if (isNestedScrollView) {
                    NestedScrollView bound = (NestedScrollView) parent;
                    // A NestedScrollView accepts only when bit value 2 is set in axes, for either
                    // type; e.g. axes 2 or 3 is accepted, axes 1 is not.
                    if ((axes & 2) != 0) {
                        accepted = true;
                    }
                } else if (type == 0) {
                    // Other parents are asked only for touch scrolls, and an AbstractMethodError
                    // from a parent lacking the callback counts as a refusal.
                    try {
                        accepted = NestedScrollingHelper.startNestedScroll(parent, current, viewGroup, axes);
                    } catch (AbstractMethodError e) {
                        parent.toString();
                    }
                }

                if (accepted) {

                    if (type == 0) {
                        touchNestedParent = parent;
                    } else if (type == 1) {
                        nonTouchNestedParent = parent;
                    }
                    if (isNestedScrollView) {
                        NestedScrollView bound = (NestedScrollView) parent;
                        NestedScrollView bound2 = bound;
                        ChildBoundsSnapshot range = bound2.GtuKOjC;
                        if (type == 1) {
                            // The accepted axes go into the slot chosen by type (top for 1, left
                            // otherwise) before pEeAHcxY is called; stopNestedScroll resets the
                            // same slot.
                            range.top = axes;
                        } else {
                            range.left = axes;
                        }
                        bound2.pEeAHcxY(type);
                    } else if (type == 0) {
                        try {
                            NestedScrollingHelper.nestedScrollAccepted(parent, current, viewGroup, axes);
                        } catch (AbstractMethodError e) {
                            parent.toString();
                        }
                    }
                    return true;
                }
                // A parent that is not a View leaves current unchanged.
                if (parent instanceof View) {
                    current = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * Offers a fling to the touch-scroll parent through nestedPreFling and returns its answer;
     * scrolling disabled, no parent or an AbstractMethodError gives false. Non-touch parents are
     * never consulted.
     */
    public final boolean dispatchNestedFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            ViewParent target = getNestedScrollTarget(0);
            if (target != null) {
                ViewGroup viewGroup = view;
                try {
                    return NestedScrollingHelper.nestedPreFling(target, viewGroup, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    target.toString();
                }
            }
        }
        return false;
    }

    /**
     * Offers a scroll delta to the stored parent before this view uses it: the parent writes what
     * it takes into the consumed array, which is zeroed first. Returns true only when the parent
     * consumed something on either axis; a zero delta returns false and clears offsetInWindow.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int[] consumed, int[] offsetInWindow, int type) {

        boolean iteration = false;
        if (nestedScrollingEnabled) {
            ViewParent target = getNestedScrollTarget(type);

            if (target != null) {
                if (dxConsumed != 0 || dyConsumed != 0) {
                    ViewGroup viewGroup = view;
                    int startX = 0;
                    int startY = 0;
                    // Window position is read before and after the call so offsetInWindow ends as
                    // how far the parent moved this view; e.g. from (10, 200) to (10, 150) gives
                    // (0, -50).
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    int[] consumedArr;
                    if (consumed == null) {
                        if (tempOffset == null) {
                            tempOffset = new int[2];
                        }
                        consumedArr = tempOffset;
                    } else {
                        consumedArr = consumed;
                    }

                    consumedArr[0] = 0;
                    consumedArr[1] = 0;

                    boolean isNestedScrollView = target instanceof NestedScrollView;
                    if (isNestedScrollView) {
                        NestedScrollView bound = (NestedScrollView) target;
                        NestedScrollView bound2 = bound;
                        // A NestedScrollView parent gets the delta through its NmUkw member, with
                        // no offset array.
                        bound2.NmUkw.dispatchNestedScroll(dxConsumed, dyConsumed, consumedArr, null, type);

                    } else if (type == 0) {
                        try {
                            NestedScrollingHelper.nestedPreScroll(target, viewGroup, dxConsumed, dyConsumed, consumedArr);
                        } catch (AbstractMethodError e) {
                            target.toString();
                        }
                    }
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }

                    if (consumedArr[0] != 0 || consumedArr[1] != 0) {
                        iteration = true;
                    }
                    return iteration;
                }
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                    return iteration;
                }
            }
        }
        return iteration;
    }

    /**
     * Reports the distances this view used and the leftovers to the stored parent. Returns true
     * whenever scrolling is enabled, a parent exists and any of the four distances is non-zero,
     * whatever the parent does with them.
     */
    public final boolean dispatchNestedScrollWithOffset(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] earlyConsumed) {
        if (nestedScrollingEnabled) {
            ViewParent target = getNestedScrollTarget(type);
            if (target == null) {
                return false;
            }

            if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
                return false;
            }

            ViewGroup viewGroup = view;
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                viewGroup.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            int[] consumedArr;
            // A caller's earlyConsumed is not zeroed here, so values already in it are added to
            // rather than replaced; only the shared buffer is zeroed.
            if (earlyConsumed == null) {
                if (tempOffset == null) {
                    tempOffset = new int[2];
                }
                consumedArr = tempOffset;
                consumedArr[0] = 0;
                consumedArr[1] = 0;
            } else {
                consumedArr = earlyConsumed;
            }
            boolean isNestedScrollView = target instanceof NestedScrollView;
            if (isNestedScrollView) {
                NestedScrollView bound = (NestedScrollView) target;
                NestedScrollView bound2 = bound;
                // A NestedScrollView parent is given only the vertical leftover, the type and the
                // consumed array.
                bound2.pCThsXWG(dyUnconsumed, type, consumedArr);
            } else {
                // For other parents the whole leftover is added to consumedArr before the parent
                // is told, so e.g. (0, 0) with leftovers (3, -7) becomes (3, -7) even if the
                // parent takes none.
                consumedArr[0] += dxUnconsumed;
                consumedArr[1] += dyUnconsumed;
                if (target instanceof NestedScrollView) {
                    NestedScrollView bound = (NestedScrollView) target;
                    NestedScrollView bound2 = bound;
                    bound2.pCThsXWG(dyUnconsumed, type, null);
                } else if (type == 0) {
                    try {
                        // Only touch scrolls reach a parent that is not a NestedScrollView, and a
                        // missing callback is ignored.
                        NestedScrollingHelper.nestedScroll(target, viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                    } catch (AbstractMethodError e) {
                        target.toString();
                    }
                }
            }

            // Same before-and-after difference as in dispatchNestedScroll, giving the view's
            // movement during the call.
            if (offsetInWindow != null) {
                viewGroup.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            return true;
        }
        return false;
    }


}
