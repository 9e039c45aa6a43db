package app.core;

// merged Function1 lambdas of TextProcessor(12) (kind 5): the key of Sequence.distinct(), the item itself
public final class KeyFunction implements ActionCallback {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
