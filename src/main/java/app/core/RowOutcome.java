package app.core;

// ReportFormatter.buildOutcome's result when the text passes its checks: the computed rows and the
// differing totals (the other outcome is FailedEnvelope).
public final class RowOutcome extends RegexMatcher {
    public final EntryComputeBundle rows;
    public final ChangeSet changes;

    public RowOutcome(EntryComputeBundle rows, ChangeSet changes) {
        this.rows = rows;
        this.changes = changes;
    }

    public final EntryComputeBundle getRows() {
        return this.rows;
    }

    public final ChangeSet getChanges() {
        return this.changes;
    }

    @Override
    public String toString() {
        return "Ok(rows=" + this.rows + ", changes=" + this.changes + ")";
    }
}
