package app.core;

import kotlin.jvm.internal.Ref;

// The check of an edited batch row (ButtonActionHandler, in the background): a row without name line or bets
// is flagged DEFAULT, else NONE.
public final class ValidationTask implements Task {
    public final ClipItem item;
    public final FunctionAdapter clock;
    public final Ref.ObjectRef state;
    public final Ref.ObjectRef parentState;
    public final String id;
    public final ActivityCallback callback;

    public ValidationTask(ClipItem item, FunctionAdapter clock, Ref.ObjectRef state, Ref.ObjectRef parentState, String id, ActivityCallback callback) {
        this.item = item;
        this.clock = clock;
        this.state = state;
        this.parentState = parentState;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object execute() {
        boolean incomplete = TextUtils2.isBlank(this.item.text) || TextUtils2.isBlank(this.item.body);
        this.state.element = TextRules.withStatusFor((BatchState) this.state.element, this.id, incomplete ? AccessLevel.DEFAULT : AccessLevel.NONE, "");
        return null;
    }
}
