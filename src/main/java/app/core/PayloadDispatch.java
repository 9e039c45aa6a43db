package app.core;

import kotlin.jvm.internal.Ref;

// The batch dialog's submit: every row goes to the background executor as its own input_flow submit.
public final class PayloadDispatch {
    public final Ref.ObjectRef state;
    public final ActivityDispatcher dispatcher;
    public final FunctionAdapter clock;
    public final ActivityCallback callback;

    public PayloadDispatch(Ref.ObjectRef state, ActivityDispatcher dispatcher, FunctionAdapter clock, ActivityCallback callback) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.callback = callback;
    }

    public final Object get() {
        for (Object row : ((BatchState) this.state.element).rows) {
            ClipItem item = (ClipItem) row;
            this.dispatcher.invoke(new CallbackTask(this.callback, item.body, item, String.valueOf(this.clock.execute())));
        }
        return null;
    }
}
