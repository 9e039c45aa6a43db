/*
 * Mutable holder with public fields and no methods; callers read and write its animation,
 * visibility and view state directly.
 */
package app.core;

import android.view.View;

public final class TransitionState {

    public Object state;
    public Object transition;

    public int      enterAnim;
    public int      visibility;
    public int      containerId;
    public int      exitAnim;

    public boolean  hidden;
    public float    alpha;
    public int      count;
    public View     view;

    public Object   payload;
}
