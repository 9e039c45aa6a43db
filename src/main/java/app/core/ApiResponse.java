package app.core;

// input_flow's reply as InputFlowTask reads it: ok, finished, its code and message.
public final class ApiResponse {
    public final boolean ok;
    public final boolean finished;
    public final String code;
    public final String message;

    public ApiResponse(boolean ok, boolean finished, String code, String message) {
        this.ok = ok;
        this.finished = finished;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiResponse(ok=" + this.ok + ", finished=" + this.finished + ", code=" + this.code + ", message=" + this.message + ")";
    }
}
