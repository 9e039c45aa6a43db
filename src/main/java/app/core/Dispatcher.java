package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The projection and settlement engine: keeps proj_query_summary/by_name/detail, proj_stats_by_region and
// query_name_daily_snapshot in step with a date's entries and draws.
//   dispatch(date, name)            entries changed -> QueueHolder -> SettlementTask 0 -> PairSettlement per region
//   settleProjection(date, region)  Reporter -> prize flags of every name (BetSettler, TaskRunner) -> SettlementTask 1
//   rebuild/rebuildWith/finish      SettlementTask 1 -> TaskRunner 3 -> DatabaseWriteAction 1, MultiCallback 4
//   dispatchJob(date, name)         TaskQueue (rebate backfill) -> Sets.buildResult -> DbWriteAction 0
//   repairProjection(date, name)    UniqueEventLog -> the name's rebuild
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();
    // ConfigStore's settings (LambdaAdapter 8), rebate of a name (lookupWeight) and name label, set at its load
    public static Task jsonProvider = new LambdaAdapter(8);
    public static ActionCallback rebateLookup;
    public static ActionCallback nameLabel;

    public static void registerCallbacks(Task settings, ActionCallback rebate, ActionCallback label) {
        jsonProvider = settings;
        rebateLookup = rebate;
        nameLabel = label;
        if (!WorkState.paused) {
            EntryDao.secondary.execute(new BackgroundTaskRunner(2));
        }
    }

    public static JsonObject settings() {
        Object settings = jsonProvider.execute();
        return settings instanceof JsonObject ? (JsonObject) settings : new JsonObject();
    }

    // A name's entries of a date changed: its projection is materialized for the regions they touch.
    public static void dispatch(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        LinkedHashSet<String> regions;
        try {
            regions = EntryDao.collectCodes(db, recordDate, customerName);
        } finally {
            Database.pool.offerLast(db);
        }
        if (regions.isEmpty()) {
            UniqueEventLog.enqueueUnique(recordDate, customerName);
        } else {
            QueueHolder.enqueue(recordDate, customerName, regions);
        }
    }

    // The settlement of a name starts: its projection shows SETTLING.
    public static void notifyStart(String recordDate, String customerName) {
        ArrayList names = new ArrayList();
        names.add(customerName);
        EntryDao.execute(new DatabaseWriteAction(names, recordDate, Instant.now().toString(), 2));
    }

    // The draws of these regions changed (save_draw): their statistics show SETTLING until they are settled again.
    public static void storeLearned(String recordDate, Set regions) {
        EntryDao.execute(new ProjectionStatsWriter(new ArrayList(regions), recordDate, Instant.now().toString()));
    }

    public static void notifyLearned(String recordDate, Set regions) {
        for (Object region : regions) {
            HandlerRegistry.registerAll(new RegionKey(recordDate, (String) region));
        }
    }

    // Settles (date, region): the prize flags of every name with entries there, then their projections.
    public final void settleProjection(String recordDate, String regionCode, Set<String> affectedRegionCodes) {
        PairKeyRegistry.pendingKeys.remove(PairKeyRegistry.buildPairKey(recordDate, regionCode));
        ArrayList names = new ArrayList(RegexMatcher.loadCustomerNamesByRegions(recordDate, affectedRegionCodes));
        if (!names.isEmpty()) {
            EntryDao.execute(new DatabaseWriteAction(names, recordDate, Instant.now().toString(), 2));
            Map<String, JsonObject> regionTable = regionTable(recordDate, affectedRegionCodes);
            JsonObject settings = settings();
            ArrayList settled = new ArrayList();
            for (Object item : names) {
                String name = (String) item;
                try {
                    ArrayList<EntryRecord> entries = RegexMatcher.loadEntries(recordDate, name);
                    List flags = BetSettler.evaluateBets(entries, playIndex(recordDate, name), regionTable, settings);
                    EntryDao.execute(new TaskRunner(entries, 4, flags));
                    settled.add(name);
                } catch (Throwable th) {
                    EntryDao.execute(new RecordSqlOperation(3, recordDate, name));
                }
            }
            new SettlementTask(recordDate, settled, this, 1).execute();
        }
        EntryDao.execute(new RecordSqlOperation(4, recordDate, regionCode));
    }

    // The regions' draws of a date as BetSettler reads them ("normal": the six numbers), kept in LearnedCache.
    public static Map<String, JsonObject> regionTable(String recordDate, Set<String> regions) {
        String date = TextUtils2.trim(recordDate).toString();
        Map<String, JsonObject> table = LearnedCache.entries.get(date);
        if (table == null) {
            table = new LinkedHashMap<>();
            LearnedCache.entries.put(date, table);
        }
        LinkedHashMap<String, JsonObject> result = new LinkedHashMap<>();
        for (String region : regions) {
            JsonObject record = table.get(region);
            if (record == null) {
                DrawRecord draw = RegexMatcher.loadDraw(date, region);
                if (draw == null) {
                    continue;
                }
                record = RegexMatcher.buildDrawResult(draw.value);
                if (record == null) {
                    record = new JsonObject();
                }
                List tokens = Arrays.asList(TextUtils2.trim(draw.value).toString().split(" "));
                record.put(new JsonArray(CollectionUtils.take(tokens, 6)), "normal");
                table.put(region, record);
            }
            result.put(region, record);
        }
        return result;
    }

    // A name's bet lines by entry id.
    public static Map<String, List<BetLine>> playIndex(String recordDate, String customerName) {
        LinkedHashMap<String, List<BetLine>> index = new LinkedHashMap<>();
        for (Object item : RegexMatcher.loadBetLines(recordDate, customerName)) {
            Pair pair = (Pair) item;
            String key = String.valueOf(pair.first);
            List<BetLine> lines = index.get(key);
            if (lines == null) {
                lines = new ArrayList<>();
                index.put(key, lines);
            }
            lines.add((BetLine) pair.second);
        }
        return index;
    }

    // Rebate backfill: the name's stored totals with its current rebate.
    public static void dispatchJob(String recordDate, String customerName) {
        ProjectionSummary summary = RegexMatcher.loadSummary(recordDate, customerName);
        if (summary == null) {
            return;
        }
        double rebate = ((Number) rebateLookup.invoke(customerName)).doubleValue();
        Outcome outcome = Sets.buildResult(new CashInput(summary.totalCash, summary.summaryTotal, summary.summaryWin,
                summary.hasDraw, summary.summaryProfit, summary.summaryProfitStatus, summary.summaryProfitSuffix,
                summary.winLossTag, rebate));
        EntryDao.execute(new DbWriteAction(recordDate, customerName, outcome, Instant.now().toString(),
                buildGrid(outcome.summaryTotal, outcome.summaryRebate)));
        ProjectionCache.remove(recordDate, customerName);
    }

    public static void repairProjection(String recordDate, String customerName) {
        ArrayList names = new ArrayList();
        names.add(customerName);
        new SettlementTask(recordDate, names, INSTANCE, 1).execute();
    }

    // Resumes the settlements a previous run left SETTLING.
    public static void flushPending() {
        ArrayList<String[]> pairs = new ArrayList<>();
        SQLiteDatabase db = Database.acquire();
        try {
            Cursor c = db.rawQuery("SELECT record_date, region_code FROM proj_stats_by_region WHERE projection_status = ?",
                    new String[]{"SETTLING"});
            try {
                while (c.moveToNext()) {
                    pairs.add(new String[]{c.getString(0), c.getString(1)});
                }
            } finally {
                c.close();
            }
        } finally {
            Database.pool.offerLast(db);
        }
        for (String[] pair : pairs) {
            Reporter.enqueue(pair[0], pair[1] == null ? "" : pair[1], Collections.singleton(pair[1] == null ? "" : pair[1]));
        }
    }

    // A name's projection of a date from its ok entries and the draws of their regions.
    public static RebuildSnapshot rebuild(String recordDate, String customerName) {
        String now = Instant.now().toString();
        ArrayList<EntryRecord> entries = new ArrayList<>();
        int totalCash = 0;
        ArrayList texts = new ArrayList();
        for (Object item : RegexMatcher.loadEntries(recordDate, customerName)) {
            EntryRecord entry = (EntryRecord) item;
            if (TextUtils2.isBlank(entry.entryStatus) || "ok".equals(entry.entryStatus)) {
                entries.add(entry);
                totalCash += entry.totalCash;
                texts.add(TextUtils2.trim(entry.rawInputText).toString());
            }
        }
        String displayText = ListOps.joinToString(texts, "\n", null, 62);
        SQLiteDatabase db = Database.acquire();
        LinkedHashSet<String> regions;
        try {
            regions = EntryDao.collectCodes(db, recordDate, customerName);
        } finally {
            Database.pool.offerLast(db);
        }
        String pendingRegion = null;
        for (String region : regions) {
            if (RegexMatcher.loadDraw(recordDate, region) == null) {
                pendingRegion = region;
                break;
            }
        }
        boolean hasDraw = !regions.isEmpty() && pendingRegion == null;
        if (regions.isEmpty()) {
            pendingRegion = "";
        }
        double rebate = rebateLookup == null ? 0.0 : ((Number) rebateLookup.invoke(customerName)).doubleValue();
        Outcome outcome = Sets.buildResult(new CashInput(totalCash, String.valueOf(totalCash), "", hasDraw, "", "none",
                "", "none", rebate));
        JsonObject summary = new JsonObject();
        summary.put(outcome.summaryTotal, "summary_total");
        summary.put(outcome.summaryWin, "summary_win");
        summary.put(outcome.summaryRebate, "summary_rebate");
        summary.put(outcome.summaryProfit, "summary_profit");
        summary.put(outcome.summaryProfitStatus, "summary_profit_status");
        summary.put(outcome.summaryProfitSuffix, "summary_profit_suffix");
        Map<String, JsonObject> regionTable = regionTable(recordDate, regions);
        String stream = entries.isEmpty() ? "[]" : JsonArrayCodec.buildJsonString(entries, playIndex(recordDate, customerName),
                regionTable, settings(), RegexMatcher.loadFinalResults(recordDate, customerName),
                RegexMatcher.loadNormalResults(recordDate, customerName));
        JsonObject detail = new JsonObject();
        detail.put(displayText, "detail_display_text");
        detail.put(stream, "detail_stream_json");
        detail.put("[]", "detail_number_rows_json");
        detail.put("[]", "detail_text_rows_json");
        return new RebuildSnapshot(entries.isEmpty(), recordDate, customerName, entries.size(), totalCash, displayText,
                summary, outcome.winLossTag, hasDraw, pendingRegion, hasDraw ? "SETTLED" : "UNSETTLED",
                hasDraw ? now : "", String.valueOf(totalCash), buildGrid(outcome.summaryTotal, outcome.summaryRebate),
                detail, displayText, "[]", "[]", now);
    }

    // The rebuilt projection with the display text, grid and time a caller settled on.
    public static RebuildSnapshot rebuildWith(String recordDate, String customerName, String displayText, JsonObject grid,
            String now) {
        RebuildSnapshot s = rebuild(recordDate, customerName);
        return new RebuildSnapshot(s.shouldDelete, s.date, s.name, s.recordCount, s.totalCash, displayText, s.summary,
                s.winLossTag, s.hasDrawWhole, s.pendingRegion, s.projectionStatus, s.settledAt, s.shortDisplay, grid,
                s.detailOut, s.editorDetailText, s.detailSegmentTotalsJson, s.ticketsJson, now);
    }

    // The name's projection is final: a repair queued for it meanwhile may be queued again.
    public static void finish(String recordDate, String customerName) {
        UniqueEventLog.seenKeys.remove(UniqueEventLog.buildKey(recordDate, customerName));
    }

    public static JsonObject buildGrid(String summaryTotal, String summaryRebate) {
        return new JsonObject(RegexMatcher.buildFinanceGrid(summaryTotal, "", summaryRebate, "", "none", ""));
    }

    public static void putProjectionFields(ContentValues values, String recordDate, String regionCode, String status,
            String settledAt) {
        DrawRecord draw = RegexMatcher.loadDraw(recordDate, regionCode);
        values.put("projection_status", status);
        values.put("draw_version", draw != null ? draw.updatedAt : "");
        values.put("settled_at", settledAt);
    }

    public static void deleteRecord(SQLiteDatabase db, String recordDate, String customerName) {
        String[] args = {recordDate, customerName};
        db.delete("proj_query_summary", "record_date = ? AND customer_name = ?", args);
        db.delete("proj_query_by_name", "record_date = ? AND customer_name = ?", args);
        db.delete("proj_query_detail", "record_date = ? AND customer_name = ?", args);
        db.delete("query_name_daily_snapshot", "record_date = ? AND customer_name = ?", args);
    }

    private static ContentValues summaryValues(RebuildSnapshot s) {
        ContentValues values = new ContentValues();
        values.put("record_date", s.date);
        values.put("customer_name", s.name);
        values.put("record_count", s.recordCount);
        values.put("total_cash", s.totalCash);
        JsonObject summary = s.summary != null ? s.summary : new JsonObject();
        values.put("summary_total", summary.optString("summary_total", ""));
        values.put("summary_win", summary.optString("summary_win", ""));
        values.put("summary_rebate", summary.optString("summary_rebate", ""));
        values.put("summary_profit", summary.optString("summary_profit", ""));
        values.put("summary_profit_status", summary.optString("summary_profit_status", "none"));
        values.put("summary_profit_suffix", summary.optString("summary_profit_suffix", ""));
        values.put("has_draw", s.hasDrawWhole ? 1 : 0);
        values.put("win_loss_tag", s.winLossTag);
        values.put("projection_status", s.projectionStatus);
        values.put("updated_at", s.now);
        values.put("settled_at", s.settledAt);
        return values;
    }

    public static void writeSummary(SQLiteDatabase db, RebuildSnapshot s) {
        ContentValues values = summaryValues(s);
        values.put("short_display_text", s.shortDisplay);
        db.insertWithOnConflict("proj_query_summary", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void writeByName(SQLiteDatabase db, RebuildSnapshot s) {
        ContentValues values = summaryValues(s);
        values.put("display_text", s.displayText);
        values.put("detail_display_text", s.detailOut.optString("detail_display_text", ""));
        values.put("detail_stream_json", s.detailOut.optString("detail_stream_json", "[]"));
        values.put("detail_number_rows_json", s.detailOut.optString("detail_number_rows_json", "[]"));
        values.put("detail_text_rows_json", s.detailOut.optString("detail_text_rows_json", "[]"));
        values.put("summary_grid_json", s.grid != null ? s.grid.toString() : "{}");
        db.insertWithOnConflict("proj_query_by_name", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void writeDetail(SQLiteDatabase db, RebuildSnapshot s) {
        ContentValues values = new ContentValues();
        values.put("record_date", s.date);
        values.put("customer_name", s.name);
        values.put("full_display_text", s.displayText);
        values.put("detail_display_text", s.detailOut.optString("detail_display_text", ""));
        values.put("detail_stream_json", s.detailOut.optString("detail_stream_json", "[]"));
        values.put("detail_number_rows_json", s.detailOut.optString("detail_number_rows_json", "[]"));
        values.put("detail_text_rows_json", s.detailOut.optString("detail_text_rows_json", "[]"));
        values.put("summary_grid_json", s.grid != null ? s.grid.toString() : "{}");
        values.put("editor_detail_text", s.editorDetailText);
        values.put("detail_segment_totals_json", s.detailSegmentTotalsJson);
        values.put("detail_tickets_json", s.ticketsJson);
        values.put("updated_at", s.now);
        db.insertWithOnConflict("proj_query_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // MultiCallback 4: the settled name's row and its daily snapshot.
    public static void rebuildNames(SQLiteDatabase db, RebuildSnapshot s) {
        writeByName(db, s);
        writeDetail(db, s);
        db.execSQL("INSERT OR REPLACE INTO query_name_daily_snapshot(record_date, customer_name, profit_status, has_draw, updated_at)\nVALUES(?, ?, ?, ?, ?)",
                new Object[]{s.date, s.name, s.winLossTag, s.hasDrawWhole ? 1 : 0, s.now});
    }

    // MultiCallback 4: the region statistics of the name's date, totalled over the entries of each region.
    public static void rebuildRegions(SQLiteDatabase db, RebuildSnapshot s) {
        for (Object item : RegexMatcher.loadRegionCodes(s.date)) {
            String region = (String) item;
            int total = 0;
            Cursor c = db.rawQuery("SELECT COALESCE(SUM(total_cash), 0) FROM entry_region_stats WHERE record_date = ? AND region_code = ?",
                    new String[]{s.date, region});
            try {
                if (c.moveToFirst()) {
                    total = c.getInt(0);
                }
            } finally {
                c.close();
            }
            boolean hasDraw = RegexMatcher.loadDraw(s.date, region) != null;
            ContentValues values = new ContentValues();
            values.put("record_date", s.date);
            values.put("region_code", region);
            values.put("summary_total", String.valueOf(total));
            values.put("has_draw", hasDraw ? 1 : 0);
            values.put("summary_grid_json", buildGrid(String.valueOf(total), "").toString());
            values.put("updated_at", s.now);
            putProjectionFields(values, s.date, region, hasDraw ? "SETTLED" : "UNSETTLED", hasDraw ? s.now : "");
            db.insertWithOnConflict("proj_stats_by_region", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
