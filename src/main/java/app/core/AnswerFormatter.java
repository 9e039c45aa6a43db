package app.core;

// Reads the query page's result JSON (run_query, RegexMatcher.buildSummaryJson).
public final class AnswerFormatter {
    private AnswerFormatter() {
    }

    // Whether the day's draw is in: the result's "has_draw".
    public static boolean hasResult(JsonObject queryResult) {
        return queryResult.optBoolean("has_draw", false);
    }
}
