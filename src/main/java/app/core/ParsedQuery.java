package app.core;

import java.util.List;

public final class ParsedQuery {
    public final QueryPart part;
    public final List inputs;

    public ParsedQuery(QueryPart part, List inputs) {
        this.part = part;
        this.inputs = inputs;
    }
}
