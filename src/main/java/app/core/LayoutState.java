/*
 * Mutable holder of layout pass values, with a debug toString listing the core fields.
 */
package app.core;

public final class LayoutState {
    public int startLine;
    public int currentPosition;
    public boolean isPreLayout;
    public boolean recycle;
    public boolean isInfinite;
    public int itemDirection;
    public int layoutDirection;

    public int available;
    public LayoutState() {
    }

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + available + ", mCurrentPosition=" + currentPosition + ", mItemDirection=" + itemDirection + ", mLayoutDirection=" + layoutDirection + ", mStartLine=" + startLine + ", mEndLine=" + endLine + "}";
    }

    public int endLine;
}
