package app.core;

// The outcome of pasting the clipboard into the input page: whether text was pasted, the message to show
// otherwise, and the pasted length. Each set bit of mask gives the matching argument its default.
public final class ResultInfo {
    public final boolean ok;
    public final String message;
    public final int length;

    public ResultInfo(boolean ok, String message, int length, int mask) {
        if ((mask & 2) != 0) {
            message = null;
        }
        if ((mask & 4) != 0) {
            length = 0;
        }
        this.ok = ok;
        this.message = message;
        this.length = length;
    }

    @Override
    public String toString() {
        return "ResultInfo(ok=" + this.ok + ", message=" + this.message + ", length=" + this.length + ")";
    }
}
