package app.core;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

// merged Function1 lambdas of TextProcessor(12): kinds 0, 1, 5, 14 quote a word for a regex, 2 takes a match's
// text, 3 keeps the non-blank parts, 4 writes a part as it is
public final class StringFunction implements ActionCallback {
    public final int kind;

    public StringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
                return ((RegexMatch) obj).value();
            case 3:
                return Boolean.valueOf(!StringsKt.isBlank((String) obj));
            case 4:
                return (String) obj;
            default:
                return Pattern.quote((String) obj);
        }
    }
}
