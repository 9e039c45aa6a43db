package app.core;

public final class ContextThreadLocal extends ThreadLocal {

    public final ValueProvider getfun;

    public ContextThreadLocal(ValueProvider getfun) {

        this.getfun = getfun;
    }

    @Override
    public final Object initialValue() {
        getfun.get();
        return 0;
    }
}
