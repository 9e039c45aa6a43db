package app.core;

import kotlin.text.StringsKt;

// merged Function1 lambdas of o.QueryEngine.parseText: kind 14 reads a matched number, kind 16 trims a line
public final class CountingCollector implements ActionCallback {
    public final int kind;

    public CountingCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14:
                return Integer.valueOf(Integer.parseInt(((RegexMatch) obj).value()));
            default:
                return StringsKt.trim((CharSequence) obj).toString();
        }
    }
}
