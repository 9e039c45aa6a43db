package app.core;

import java.util.List;
import java.util.Set;

// The bridge's answer read by RegexMatcher.parseResult: weighted names, a flag, weighted entries, tags, a kind and a status.
public final class ParsedResult {
    public final List weightedNames;
    public final boolean flag;
    public final List weightedEntries;
    public final Set tags;
    public final ResultKind kind;
    public final ResultStatus status;

    public ParsedResult(List weightedNames, boolean flag, List weightedEntries, Set tags, ResultKind kind, ResultStatus status) {
        this.weightedNames = weightedNames;
        this.flag = flag;
        this.weightedEntries = weightedEntries;
        this.tags = tags;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public String toString() {
        return "ParsedResult(weightedNames=" + weightedNames + ", flag=" + flag + ", weightedEntries=" + weightedEntries
                + ", tags=" + tags + ", kind=" + kind + ", status=" + status + ")";
    }
}
