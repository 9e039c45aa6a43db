package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    // the end of an exhaustive `when` over a sealed class that matched no branch
    public static void throwAppException() {
        throw new NoWhenBranchMatchedException();
    }
}
