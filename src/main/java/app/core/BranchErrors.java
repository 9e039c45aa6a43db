package app.core;

import kotlin.NoWhenBranchMatchedException;

// The throw of a Kotlin `when` that matched no branch.
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
