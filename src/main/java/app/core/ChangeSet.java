package app.core;

import java.util.ArrayList;
import java.util.List;

// The totals of a bet text that differ from what the parse computes (ReportFormatter.collectChanges):
// one entry per segment whose recorded total differs, and the whole text's one (null when it matches).
public final class ChangeSet {
    public final List changes;
    public final ChangeEntry summary;

    public ChangeSet(List changes, ChangeEntry summary) {
        this.changes = changes;
        this.summary = summary;
    }

    public final ChangeEntry getSummary() {
        return this.summary;
    }

    // One line per change: its segment, the recorded total and the computed one (the labels are lost).
    public final String formatChanges() {
        ArrayList lines = new ArrayList<>(CollectionUtils.sizeOrDefault(this.changes, 10));
        for (Object item : this.changes) {
            ChangeEntry change = (ChangeEntry) item;
            lines.add("" + change.to + "" + change.from + "" + change.index);
        }
        return ListOps.joinToString(lines, "\n", null, 62);
    }

    @Override
    public String toString() {
        return "ChangeSet(changes=" + this.changes + ", summary=" + this.summary + ")";
    }
}
