package app.core;

import java.util.Collections;
import java.util.Set;

// The confirmed draw save's answer (Sets.parseLicenseResponse, ProjectionQueryRunnable mode 0): the same fields as
// DrawSavePrecheckResult less needConfirm. The 3-argument form is a refusal; bits of defaultsMask give the defaults.
public final class QueryResult {
    public final boolean ok;
    public final String message;
    public final String normalizedDate;
    public final String normalizedDraw;
    public final String otherNormalizedDraw;
    public final Set duplicateNumbers;
    public final String settlementHint;

    public QueryResult(boolean ok, String message, String normalizedDate, String normalizedDraw,
            String otherNormalizedDraw, Set duplicateNumbers, String settlementHint) {
        this.ok = ok;
        this.message = message;
        this.normalizedDate = normalizedDate;
        this.normalizedDraw = normalizedDraw;
        this.otherNormalizedDraw = otherNormalizedDraw;
        this.duplicateNumbers = duplicateNumbers;
        this.settlementHint = settlementHint;
    }

    public QueryResult(String message, Set duplicateNumbers, int defaultsMask) {
        this(false, message, "", "", "", (defaultsMask & 32) != 0 ? Collections.emptySet() : duplicateNumbers, "");
    }

    @Override
    public String toString() {
        return "QueryResult(ok=" + ok + ", message=" + message + ", normalizedDate=" + normalizedDate + ", normalizedDraw="
                + normalizedDraw + ", otherNormalizedDraw=" + otherNormalizedDraw + ", duplicateNumbers=" + duplicateNumbers
                + ", settlementHint=" + settlementHint + ")";
    }
}
