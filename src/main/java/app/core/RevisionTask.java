package app.core;

import java.util.Set;

// After save_draw stored new draws (kind 8, on EntryDao.secondary): each changed region of the date is settled.
public final class RevisionTask implements Runnable {
    public final String recordDate;
    public final String regionCode;
    public final Set regions;
    public final int kind;

    public RevisionTask(String recordDate, String regionCode, Set regions, int kind) {
        this.recordDate = recordDate;
        this.regionCode = regionCode;
        this.regions = regions;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object region : regions) {
            Reporter.enqueue(recordDate, (String) region, regions);
        }
    }
}
