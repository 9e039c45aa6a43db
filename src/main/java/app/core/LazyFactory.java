package app.core;

import java.util.Collections;

// merged Function0 lambdas behind the parser's lazy tables: kind 1 the unit names of TextParser.unitList;
// the others build tables whose content was hidden strings: 2 an empty word list, 3 an empty map,
// 4 the empty pattern, 5 the empty name
public final class LazyFactory implements Task {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1:
                return FallbackWords.unitNames;
            case 2:
                return Collections.emptyList();
            case 3:
                return Collections.emptyMap();
            case 4:
                return new PatternMatcher("");
            default:
                return "";
        }
    }
}
