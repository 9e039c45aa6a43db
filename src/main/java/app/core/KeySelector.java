package app.core;

// merged Function1 lambdas of PinyinConverter (kind 5): the key of Sequence.distinct(), the item itself
public final class KeySelector implements ActionCallback {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
