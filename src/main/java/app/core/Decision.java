package app.core;

import java.util.Collections;
import java.util.List;

// DomainParser2.buildParseResult's answer; mask bit 4 leaves rows, bit 8 manualRows at their default (none)
public final class Decision {
    public final Outcome2 status;
    public final List reasons;
    public final List rows;
    public final List manualRows;

    public Decision(Outcome2 status, List reasons, List rows, List manualRows, int mask) {
        if ((mask & 4) != 0) {
            rows = Collections.emptyList();
        }
        if ((mask & 8) != 0) {
            manualRows = Collections.emptyList();
        }
        this.status = status;
        this.reasons = reasons;
        this.rows = rows;
        this.manualRows = manualRows;
    }
}
