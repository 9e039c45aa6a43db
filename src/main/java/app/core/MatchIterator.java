/*
 * A singleton function reference to RegexMatch.next, so the next-match step can be passed as a
 * one-argument ActionCallback.
 */
package app.core;

import kotlin.jvm.internal.CallableReference;

public final class MatchIterator extends BaseJob implements ActionCallback {
    public static final MatchIterator INSTANCE = new MatchIterator(1, CallableReference.NO_RECEIVER, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;");

    @Override
    public final Object invoke(Object argument) {
        // A non-RegexMatch argument throws ClassCastException.
        RegexMatch match = (RegexMatch) argument;
        return match.next();
    }

    public MatchIterator(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
