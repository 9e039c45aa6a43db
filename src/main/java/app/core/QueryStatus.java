package app.core;

// ObjectUtils.parseStatus's answer: whether the segment was deleted, and the name to remember (BackgroundQueryTask).
public final class QueryStatus {
    public final boolean ok;
    public final String detail;

    public QueryStatus(boolean ok, String detail) {
        this.ok = ok;
        this.detail = detail;
    }
}
