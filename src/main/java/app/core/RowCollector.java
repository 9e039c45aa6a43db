package app.core;

import java.util.ArrayList;

public final class RowCollector {
    private RowCollector() {
    }

    // The statistics of one day and region (run_stats, CommandDispatcher2 kind 2), in the shape of the query page's
    // name summary (RegexMatcher.buildSummaryJson): the count and cash of the day's entries of the region
    // (entry_region_stats) and the region's projection row (proj_stats_by_region) with its totals, grid and detail,
    // plus the region's draw label. Entries without a projection row yet are marked "generating"; a day without
    // entries gives zeros. The day's saved draw of the region (draws) comes with its numbers. codeOf turns the region
    // into its code, labelOf the code into its label, tagOf gives the win mark token.
    public static String collectRows(String date, String region, String tag, String fallback, RemoteDispatcher codeOf,
            RemoteDispatcher labelOf, JsonObject settings, RemoteDispatcher tagOf) {
        String code = (String) codeOf.invoke(region);
        String drawLabel = (String) labelOf.invoke(code);
        ArrayList rows = RegexMatcher.loadRegionStatsByRegion(date, code);
        int totalCash = 0;
        for (Object row : rows) {
            totalCash += ((EntryRegionStatsRow) row).totalCash;
        }
        ProjectionRecord record = RegexMatcher.loadRegionSummary(date, code);
        DrawRecord draw = RegexMatcher.loadDraw(date, code);
        String total = record != null ? record.summaryTotal : "";
        String win = record != null ? record.summaryWin : "";
        String rebate = record != null ? record.summaryRebate : "";
        String profit = record != null ? record.summaryProfit : "";
        String status = record != null ? record.summaryProfitStatus : "none";
        String suffix = record != null ? record.summaryProfitSuffix : "";
        String grid = record != null ? record.summaryGridJson : "{}";
        if (TextUtils2.isBlank(grid) || grid.equals("{}")) {
            grid = RegexMatcher.buildFinanceGrid(total, win, rebate, profit, status, suffix);
        }
        JsonObject stats = new JsonObject();
        stats.putInt("count", rows.size());
        stats.putInt("total_cash", totalCash);
        stats.put(drawLabel, "draw_label");
        stats.put(draw != null ? draw.value : "", "draw_numbers");
        stats.put(record != null ? record.summaryText : "", "summary_text");
        stats.put(new JsonArray(record != null ? record.detailStreamJson : "[]"), "detail_stream");
        stats.put(record != null ? record.detailDisplayText : "", "detail_display_text");
        stats.put(new JsonArray(record != null ? record.detailNumberRowsJson : "[]"), "detail_number_rows");
        stats.put(new JsonArray(record != null ? record.detailTextRowsJson : "[]"), "detail_text_rows");
        stats.putBoolean("has_draw", record != null && record.settled);
        stats.put(total, "summary_total");
        stats.put(win, "summary_win");
        stats.put(rebate, "summary_rebate");
        stats.put(profit, "summary_profit");
        stats.put(status, "summary_profit_status");
        stats.put(suffix, "summary_profit_suffix");
        stats.put(record != null ? record.state : "", "projection_status");
        stats.put(new JsonObject(grid), "summary_grid");
        stats.put(tagOf.invoke(tag), "win_mark_token");
        if (record == null && !rows.isEmpty()) {
            stats.putBoolean("generating", true);
        } else if (record != null && record.state.equals("SETTLING")) {
            stats.putBoolean("settling", true);
        }
        return stats.toString();
    }
}
