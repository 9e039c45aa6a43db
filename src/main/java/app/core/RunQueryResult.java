package app.core;

// QueryRunnable's answer for the page: refused by the guard (ok false, message), the reply JSON, or an error
// text with whether the page keeps its shown result. Bits of defaultsMask give the default of the matching argument.
public final class RunQueryResult {
    public final boolean ok;
    public final String message;
    public final JsonObject json;
    public final String error;
    public final boolean keep;

    public RunQueryResult(boolean ok, String message, JsonObject json, String error, boolean keep, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            message = "";
        }
        if ((defaultsMask & 4) != 0) {
            json = null;
        }
        if ((defaultsMask & 8) != 0) {
            error = null;
        }
        if ((defaultsMask & 16) != 0) {
            keep = false;
        }
        this.ok = ok;
        this.message = message;
        this.json = json;
        this.error = error;
        this.keep = keep;
    }

    @Override
    public String toString() {
        return "RunQueryResult(ok=" + ok + ", message=" + message + ", json=" + json + ", error=" + error + ", keep=" + keep + ")";
    }
}
