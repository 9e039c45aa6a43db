package app.core;

// query_page_snapshot's answer for one request of the query tab (QueryTask -> SettleTaskRunnable ->
// MainActivity.applyViewState).
public final class QueryPageSnapshot {
    public final JsonObject page;

    public QueryPageSnapshot(JsonObject page) {
        this.page = page;
    }
}
