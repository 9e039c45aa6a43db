package app.core;

import java.util.Collections;
import java.util.Set;

// The letters TextParser reads as bet items; they were hidden strings and are lost.
public final class CharSets {
    public static final Set letters = Collections.emptySet();

    private CharSets() {
    }
}
