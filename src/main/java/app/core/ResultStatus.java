package app.core;

// ParsedResult's status: a flag, a message and the mode it was read in.
public final class ResultStatus {
    public final boolean flag;
    public final String message;
    public final ResultMode mode;

    public ResultStatus(boolean flag, String message, ResultMode mode) {
        this.flag = flag;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "ResultStatus(flag=" + flag + ", message=" + message + ", mode=" + mode + ")";
    }
}
