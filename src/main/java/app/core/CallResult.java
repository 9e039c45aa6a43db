package app.core;

import java.util.Set;

// What ProjectionStatsWriter's entry replacement returns: the region codes the old entries touched, its value and
// whether any entry was inserted.
public final class CallResult {
    public final Set keys;
    public final Object value;
    public final boolean changed;

    public CallResult(Set keys, Object value, boolean changed) {
        this.keys = keys;
        this.value = value;
        this.changed = changed;
    }
}
