package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import o.QueryEngine;

// On the writer thread: a (date, region) whose entries changed is queued for settlement; a region not settled yet
// shows SETTLING until the settlement has run (SettlementTask kind 0).
public final class PairSettlement implements ActionCallback {
    public final String recordDate;
    public final String regionCode;
    public final boolean settled;

    public PairSettlement(String recordDate, String regionCode, boolean settled) {
        this.recordDate = recordDate;
        this.regionCode = regionCode;
        this.settled = settled;
    }

    @Override
    public Object invoke(Object db) {
        if (!settled) {
            ArrayList regions = new ArrayList();
            regions.add(regionCode);
            new ProjectionStatsWriter(regions, recordDate, Instant.now().toString()).invoke(db);
        }
        Reporter.enqueue(recordDate, regionCode, Collections.singleton(regionCode));
        return QueryEngine.TAG_SIX;
    }
}
