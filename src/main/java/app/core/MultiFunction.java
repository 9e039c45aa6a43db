package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

// ReleaseMatcher's lambdas: 21-23 a candidate's text in a joined detail (label and quantity);
// 24-29 the character filter that compacts a text before comparing (drops white space)
public final class MultiFunction implements ActionCallback, Function1 {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21:
            case 22:
            case 23:
                Candidate candidate = (Candidate) value;
                return candidate.label + candidate.quantity;
            default:
                return !CharsKt.isWhitespace((Character) value);
        }
    }
}
