package app.core;

import android.os.Bundle;

/**
 * Keeps the registered bundle providers and the restored state that has not been consumed yet.
 */
public final class SavedStateRegistry {

    /**
     * Cached state that wasn't consumed yet.
     */
    public Bundle restoredState;

    public final LinkedEntryMap components = new LinkedEntryMap();
    public boolean attached;
    public boolean restored;
    public boolean savingEnabled = true;
    public RestartableStateProvider lifecycle;

    /**
     * Consumes the restored state stored under the given key.
     *
     * <p>The state is removed after it is returned, so a second call for the same key
     * returns {@code null}. Once nothing is left, the restored state is dropped.
     *
     * @param key the key to retrieve saved state
     * @return the previously saved state for the given key or null.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (!restored) {
            Preconditions.throwIllegalStateMessage(
                    "You can consumeRestoredStateForKey only after"
                            + " super.onCreate of corresponding component");
            return null;
        }
        Bundle result = null;
        if (restoredState != null) {
            result = restoredState.getBundle(key);
            if (restoredState != null) {
                restoredState.remove(key);
            }
            if (restoredState == null || restoredState.isEmpty()) {
                restoredState = null;
            }
        }
        return result;
    }

    /**
     * Registers a {@link BundleProvider} under the given key, appending it to the end of the
     * component list. Registering a second provider under the same key is reported as an error.
     *
     * @param key      a key to store the provider under
     * @param provider a {@link BundleProvider} to be called when it's time to store state to the bundle
     */
    public final void registerProvider(String key, BundleProvider provider) {
        ChainEntry existing = components.get(key);
        BundleProvider previous;
        if (existing != null) {
            previous = (BundleProvider) existing.value;
        } else {
            ChainEntry added = new ChainEntry(key, provider);
            components.size++;
            ChainEntry last = components.end;
            if (last == null) {
                components.start = added;
                components.end = added;
            } else {
                last.next = added;
                added.prev = last;
                components.end = added;
            }
            previous = null;
        }
        if (previous != null) {
            Preconditions.throwIllegalArgument("SavedStateProvider with the given key is already registered");
        }
    }
}
