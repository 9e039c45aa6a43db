package app.core;

import java.util.ArrayList;

// one zone of ReleaseMatcher.buildReport's output: its header, its key in the catalogue, and the
// hint, detail and summary lines gathered under it
public final class Result {
    public final String header;
    public final String key;
    public final ArrayList extras = new ArrayList();
    public final ArrayList details = new ArrayList();
    public final ArrayList summaries = new ArrayList();

    public Result(String header, String key) {
        this.header = header;
        this.key = key;
    }
}
