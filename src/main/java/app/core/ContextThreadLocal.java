/*
 * A ThreadLocal whose starting value on each thread comes from the supplier given at construction,
 * called on that thread's first get or after remove.
 */
package app.core;

public final class ContextThreadLocal extends ThreadLocal {

    public final java.util.function.Supplier getfun;

    public ContextThreadLocal(java.util.function.Supplier getfun) {

        this.getfun = getfun;
    }

    @Override
    public final Object initialValue() {
        return getfun.get();
    }
}
