package app.core;

import java.util.regex.Pattern;

// merged Function1 lambdas of TableSupplier (kind 12): quote a word for the alias regex alternation
public final class CharBuffer implements ActionCallback {
    public final int kind;

    public CharBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Pattern.quote((String) obj);
    }
}
