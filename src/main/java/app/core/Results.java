package app.core;

import kotlin.Result;

// kotlin Result.exceptionOrNull on a boxed result value
public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
