package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.ConfigStore;
import app.core.EntryDao;
import app.core.EntryDraft;
import app.core.EntryRegionStatsRow;
import app.core.JsonArray;
import app.core.JsonObject;
import app.core.LicenseBridge;
import app.core.MainClickListener;
import app.core.OrderType;
import app.core.RiskSummaryServer;

/**
 * The statistics page as the app runs it. The region a statistics command names goes through
 * ConfigStore.resolveCategory (RemoteDispatcher 17/20), whose region words are hidden: a region it does not take
 * throws at its hidden text (decrypt {125, -48}) and every region it takes becomes "" (its code is hidden too), so the
 * day's entry rows these tests write carry region "". The region's label (ConfigStore.selectVariant, RemoteDispatcher
 * 18/21) reads Dictionaries.variants, whose words are lost (an empty list).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private RiskSummaryServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        ConfigStore.serverUrl = "";
    }

    // one entry of customer on date with one region row (region "") holding its final results
    private static void writeEntry(String date, String customer, int cash, Map finalResults) {
        EntryRegionStatsRow row = new EntryRegionStatsRow("", cash, finalResults, new LinkedHashMap(), new LinkedHashMap(), customer);
        EntryDraft draft = new EntryDraft(date, customer, "raw", "raw", "raw", "", true, cash, null, null, date + "T10:00:00Z",
                Collections.singletonList(row), new ArrayList(), new ArrayList(), "", "manual", "ok", "", "");
        EntryDao.execute(db -> EntryDao.insertEntry((SQLiteDatabase) db, draft));
    }

    private static Map results(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void dayStatistics() {
        Robolectric.buildActivity(MainActivity.class).setup();
        writeEntry("2024-03-01", "\u5f20\u4e09", 150, results("07", 100, "12", 50));
        writeEntry("2024-03-01", "\u674e\u56db", 30, results("07", 30));

        // run_stats (CommandDispatcher2 kind 2 -> RowCollector): a named region stops at resolveCategory's hidden text
        // (ConfigStore.java:606, decrypt {125, -48})
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("run_stats", new Object[]{"2024-03-01", "MACAU"}));
        // the region it takes ("") has no label: Dictionaries.variants is empty (ConfigStore.selectVariant, ConfigStore.java:774)
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> LicenseBridge.dispatch("run_stats", new Object[]{"2024-03-01", ""}));
        assertSame(IndexOutOfBoundsException.class, e.getClass());
    }

    @Test
    public void orderToggle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CharSequence label = activity.btnStatsOrder.getText();
        OrderType before = activity.displayMode;

        // no statistics loaded: the order button changes nothing and says nothing (its error text is hidden)
        new MainClickListener(activity, 1).onClick(activity.btnStatsOrder);
        assertSame(before, activity.displayMode);
        assertEquals(label.toString(), activity.btnStatsOrder.getText().toString());

        // a loaded result is looked at under hidden keys (MainClickListener.java:49-53), which read "" here: a day's
        // statistics (RowCollector's keys) counts as no data, and the order stays
        activity.activeRequest = new JsonObject("{\"count\":2,\"detail_stream\":[1],\"detail_display_text\":\"x\"}");
        new MainClickListener(activity, 1).onClick(activity.btnStatsOrder);
        assertSame(before, activity.displayMode);

        // a result with rows under that key: the order's name is compared with hidden names, none matches, and the
        // order becomes DEFAULT with the (hidden) label ""
        activity.activeRequest = new JsonObject("{\"\":[1]}");
        new MainClickListener(activity, 1).onClick(activity.btnStatsOrder);
        assertSame(OrderType.DEFAULT, activity.displayMode);
        assertEquals("", activity.btnStatsOrder.getText().toString());
    }

    @Test
    public void riskStatisticsWithStandIn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        server = RiskSummaryServer.start();
        ConfigStore.serverUrl = server.url();
        writeEntry("2024-03-02", "\u5f20\u4e09", 150, results("07", 100, "12", 50));
        writeEntry("2024-03-02", "\u674e\u56db", 30, results("07", 30));

        // run_stats_risk (ReportJob kind 4): MathUtils.requestSummary posts the day's region rows to the stand-in;
        // ReportJob reads the reply's summary under a hidden key (ReportJob.java:406), finds none and answers
        // with its failure reply, whose keys are hidden as well
        String reply = LicenseBridge.dispatch("run_stats_risk", new Object[]{"2024-03-02", "", 3000.0});
        assertEquals("{\"\":\"\"}", reply);

        JsonObject sent = new JsonObject(server.lastRequest);
        assertEquals("2024-03-02", sent.getString("record_date", null));
        assertEquals("", sent.getString("region_code", null));
        JsonArray rows = sent.getArray("rows");
        assertEquals(2, rows.items.size());
        assertEquals(100, ((JsonObject) rows.items.get(0)).getObject("final_results").getInt("07", 0));
        assertEquals(30, ((JsonObject) rows.items.get(1)).getObject("final_results").getInt("07", 0));
        assertEquals(ConfigStore.apiToken, server.lastToken);

        // a region resolveCategory does not take stops before anything is sent
        server.lastRequest = null;
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> LicenseBridge.dispatch("run_stats_risk", new Object[]{"2024-03-02", "MACAU", 3000.0}));
        assertNull(server.lastRequest);
    }

    @Test
    public void dayWithoutEntries() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        server = RiskSummaryServer.start();
        ConfigStore.serverUrl = server.url();

        String reply = LicenseBridge.dispatch("run_stats_risk", new Object[]{"2024-03-03", "", 0.0});
        assertEquals("{\"\":\"\"}", reply);
        assertEquals(0, new JsonObject(server.lastRequest).getArray("rows").items.size());

        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> LicenseBridge.dispatch("run_stats", new Object[]{"2024-03-03", ""}));
        assertSame(IndexOutOfBoundsException.class, e.getClass());
    }
}
