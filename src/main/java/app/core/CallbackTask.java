package app.core;

// kinds 0 and 1: DialogClickListener3's save under a name (callback(key, text), then fallback(key, its
// result)); kind 2: a batch row's submit through input_flow (the row's bets under its name line).
public final class CallbackTask implements Task {
    public final int kind;
    public final Object callback;
    public final String key;
    public final String text;
    public final Object extra;

    public CallbackTask(CommandDispatcher2 callback, String key, String text, CommandDispatcher2 fallback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.key = key;
        this.text = text;
        this.extra = fallback;
    }

    public CallbackTask(ActivityCallback callback, String text, ClipItem item, String context) {
        this.kind = 2;
        this.callback = callback;
        this.text = text;
        this.extra = item;
        this.key = context;
    }

    @Override
    public final Object execute() {
        if (this.kind == 2) {
            ClipItem item = (ClipItem) this.extra;
            new InputFlowTask(((ActivityCallback) this.callback).activity, "", "SUBMIT_RAW", this.text, this.key, item.text).run();
            return null;
        }
        Object result = ((CommandDispatcher2) this.callback).combine(this.key, this.text);
        return ((CommandDispatcher2) this.extra).combine(this.key, result);
    }
}
