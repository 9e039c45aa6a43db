package app.core;

import kotlin.jvm.functions.Function1;

// Sequence filters; kind 3 keeps the stored install times that are set (above zero), as Sets.syncFirstInstallTime
// keeps its other candidates.
public final class SequencePredicate implements Function1 {
    public final int kind;

    public SequencePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default:
                return ((Number) value).longValue() > 0L;
        }
    }
}
