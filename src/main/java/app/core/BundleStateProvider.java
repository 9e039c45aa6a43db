/*
 * Builds a Bundle that starts as a copy of the savedState entries, then checks the ordered store
 * created from the given provider. The caller's registry is required, and the store is read
 * through LazyValue on each call.
 */
package app.core;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class BundleStateProvider implements BundleProvider {
    public boolean exhausted;
    public Bundle savedState;
    public final uj registry;
    public final LazyValue lazyState;

    public BundleStateProvider(uj registry, Provider stateProvider) {
        super();
        // A null registry fails at construction instead of at first use.
        if (registry == null) throw new NullPointerException("registry");
        this.registry = registry;
        BackCallbackRelay backCallbackRelay = new BackCallbackRelay(3, stateProvider);
        lazyState = new LazyValue(backCallbackRelay);
    }

    @Override
    public final Bundle getBundle() {
        Bundle result = new Bundle();
        Bundle state = savedState;
        if (state != null) {
            // putAll copies the mappings, so changes to the returned Bundle do not change
            // savedState.
            result.putAll(state);
        }

        OrderedStore store = (OrderedStore) lazyState.getValue();
        Iterator iterator = store.entries.entrySet().iterator();
        // An empty store resets exhausted to false and returns the copied state.
        if (!iterator.hasNext()) {
            exhausted = false;
            return result;
        }

        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        entry.getValue().getClass();
        Preconditions.fail();
        return null;
    }
}
