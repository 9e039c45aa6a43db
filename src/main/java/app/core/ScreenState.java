/*
 * Mutable paging state that starts with zero pages, nothing more to load and no load running.
 */
package app.core;

public final class ScreenState {
    public int pageCount = 0;
    public int pageIndex = 0;
    public boolean hasMore = false;
    public boolean loading = false;
}
