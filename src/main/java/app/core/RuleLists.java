package app.core;

import java.util.Collections;
import java.util.List;

// The query keywords of TableSupplier(7); they were hidden strings and are lost.
public final class RuleLists {
    public static final List queryButton = Collections.emptyList();

    private RuleLists() {
    }
}
