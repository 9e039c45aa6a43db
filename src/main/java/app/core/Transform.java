package app.core;

import java.util.regex.Pattern;

// merged Function1 lambdas of DomainParser (kinds 11, 12): quote a word for a regex alternation
public final class Transform implements ActionCallback {
    public final int kind;

    public Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Pattern.quote((String) obj);
    }
}
