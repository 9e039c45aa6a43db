package app.core;

// merged Function1 lambdas of PinyinConverter.countEntry over the numbers found in an entry: kinds 20, 22, 24
// read a match as a number, kinds 21, 23, 25 keep the numbers of the game (1 to 49)
public final class MatchMapper implements ActionCallback {
    public final int kind;

    public MatchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 20:
            case 22:
            case 24:
                return NumberParser.parseIntOrNull(((RegexMatch) obj).value());
            default:
                return Boolean.valueOf(obj != null && Config.digitRange.contains(((Integer) obj).intValue()));
        }
    }
}
