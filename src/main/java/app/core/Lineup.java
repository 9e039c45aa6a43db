package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

// the empty list of o.QueryEngine's empty parse (kotlin emptyList())
public final class Lineup {
    public static final List EMPTY = CollectionsKt.emptyList();

    private Lineup() {
    }
}
