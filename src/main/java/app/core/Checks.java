package app.core;

// PinyinConverter.countEntry's amount for an entry: the amount read from it. The words that would
// change it (per-number and group markers) were hidden strings and are lost.
public final class Checks {
    private Checks() {
    }

    public static int resolveAmount(Integer amount, String entry, String body) {
        return amount.intValue();
    }
}
