package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound function reference: kotlin FunctionReferenceImpl with its receiver kept as target.
public abstract class BaseJob extends FunctionReferenceImpl {
    public final Object target;

    public BaseJob(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.target = receiver;
    }
}
