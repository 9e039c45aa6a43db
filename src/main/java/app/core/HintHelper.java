package app.core;

// ReleaseMatcher's special-number hints: reads "number + stake" from a line and builds the hint text
// from the catalogue. Its patterns and the catalogue keys were hidden strings and are lost: no line
// yields a stake and no hint is built.
public final class HintHelper {
    private HintHelper() {
    }

    public static TeMaWinStake parseWinStake(String line) {
        return null;
    }

    public static String buildHint(JsonObject catalogue, String zoneKey, int ballNumber, int totalYuan) {
        return null;
    }
}
