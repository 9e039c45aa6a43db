package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

// the empty map of o.QueryEngine's empty parse (kotlin emptyMap())
public final class TayloringGroup {
    public static final Map EMPTY = MapsKt.emptyMap();

    private TayloringGroup() {
    }
}
