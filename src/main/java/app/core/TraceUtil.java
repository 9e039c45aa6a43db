package app.core;

import android.os.Trace;

public abstract class TraceUtil {


    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }


    /**
     * Ends the most recently begun trace section.
     */
    public static void endSection() {
        Trace.endSection();
    }
}
