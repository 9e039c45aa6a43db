package app.core;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

// ConfigStore's lambdas; kind selects the body.
public final class LambdaAdapter implements Task, LogHandler {
    public final int kind;

    public LambdaAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 5: {
                // the bridge's command table (ConfigStore.lazyRef), each command bound to its ConfigStore member
                ConfigStore store = ConfigStore.INSTANCE;
                return new CommandDispatcher(
                        new RemoteDispatcher(2, store),
                        new RemoteDispatcher(7, store),
                        new RemoteDispatcher(8, store),
                        new CommandDispatcher2(6, store),
                        new ReportJob(5, store),
                        new QueryEditJob(0, store),
                        new RemoteDispatcher(9, store),
                        new RemoteDispatcher(10, store),
                        new CommandDispatcher2(7, store),
                        new CommandDispatcher2(0, store),
                        new ReportJob(0, store),
                        null,
                        new ReportJob(1, store),
                        new ReportJob(2, store),
                        new ReportJob(3, store),
                        new RemoteDispatcher(1, store),
                        new CommandDispatcher2(1, store),
                        new QueryEditJob(0, store),
                        new CommandDispatcher2(2, store),
                        new ReportJob(4, store),
                        new FunctionAdapter(0, store),
                        new CommandDispatcher2(3, store),
                        new FunctionAdapter(1, store),
                        new RemoteDispatcher(3, store),
                        new RemoteDispatcher(4, store),
                        new RemoteDispatcher(5, store),
                        new RemoteDispatcher(6, store),
                        new CommandDispatcher2(4, store),
                        null,
                        new CommandDispatcher2(5, store));
            }
            case 8: {
                // the settlement's settings (Dispatcher.jsonProvider): a copy of the odds settings
                ReentrantLock lock = ConfigStore.lock;
                lock.lock();
                try {
                    return new JsonObject(ConfigStore.primaryPrefs.toString());
                } finally {
                    lock.unlock();
                }
            }
            default:
                return null;
        }
    }

    @Override
    public final void handle(String message) {
        switch (this.kind) {
            case 6:
                Log.i(ConfigStore.TAG, message);
                return;
            default:
                Log.w(ConfigStore.TAG, message);
        }
    }
}
