/*
 * Task whose execute dispatches on kind to a call on target. Kinds 0 and 1 build JSON snapshots of
 * ConfigStore preferences while holding ConfigStore.lock. Kinds 2 and 3 return results of
 * MainActivity methods. Any other kind triggers a back press on an OnBackPressedDispatcher and
 * returns QueryEngine.TAG_SIX. Each case casts target without checking its type, so the object
 * passed in must match the kind, or a ClassCastException follows. JSON keys come from
 * StringFogDecoder.fogImpl.decrypt.
 */
package app.core;

import com.example.myapplication.MainActivity;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import o.QueryEngine;

// Function reference adapter; kind selects which target call is made.
public final class FunctionAdapter extends BaseJob implements Task {
    /**
     * Fixed at construction and read only by execute.
     */
    public final int kind;

    /**
     * The short form passes arity 0, ConfigStore as owner, and decoded name and signature strings
     * to BaseJob.
     */
    public FunctionAdapter(int kind, Object target) {
        super(0, target, ConfigStore.class,
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        this.kind = kind;
    }

    public FunctionAdapter(int arity, Object target, Class owner, String name, String signature, int kind) {
        super(arity, target, owner, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                ConfigStore store = (ConfigStore) this.target;
                // getClass on the cast target throws NullPointerException for a null target before
                // the lock is taken.
                store.getClass();
                ReentrantLock lock = ConfigStore.lock;
                // The static lock is shared with other ConfigStore users; the finally block
                // releases it even if building the JSON throws.
                lock.lock();
                try {
                    JsonObject root = new JsonObject();
                    root.putBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{90, -101}, new byte[]{}), true);
                    String key1 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    JsonObject prefs1 = ConfigStore.primaryPrefs;
                    String key2 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    Map values = WeightDefaults.weights;
                    Double def1 = (Double) values.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                    // The int default comes from a Double in WeightDefaults.weights, truncated
                    // toward zero (2.7 gives 2), or 0 when the entry is missing.
                    root.putInt(key1, prefs1.getInt(key2, def1 != null ? (int) def1.doubleValue() : 0));
                    String key3 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    JsonObject prefs2 = ConfigStore.primaryPrefs;
                    String key4 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    Double def2 = (Double) values.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                    // The same lookup supplies the double default, falling back to 0.0 when
                    // absent.
                    root.putDouble(key3, prefs2.getDouble(key4, def2 != null ? def2.doubleValue() : 0.0d));
                    String result = root.toString();
                    return result;
                } finally {
                    lock.unlock();
                }
            }
            case 1: {
                ConfigStore store = (ConfigStore) this.target;
                store.getClass();
                ReentrantLock lock = ConfigStore.lock;
                lock.lock();
                try {
                    JsonObject allPrefs = new JsonObject();
                    allPrefs.putBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{-109, 108}, new byte[]{}), true);
                    String primaryKey = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    // Each preference object is serialized with toString and re-parsed into a
                    // fresh JsonObject before nesting.
                    JsonObject primary = new JsonObject(ConfigStore.primaryPrefs.toString());
                    // This put takes the value first and the key second.
                    allPrefs.put(primary, primaryKey);
                    String secondaryKey = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    JsonObject secondary = new JsonObject(ConfigStore.secondaryPrefs.toString());
                    allPrefs.put(secondary, secondaryKey);
                    String result = allPrefs.toString();
                    return result;
                } finally {
                    lock.unlock();
                }
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                int companionMarker = MainActivity.companion;
                return activity.runQuery();
            }
            case 3: {
                MainActivity activity = (MainActivity) this.target;
                int companionMarker = MainActivity.companion;
                return activity.currentTimestamp();
            }
            // Case 4 and the default branch do the same thing.
            case 4:
                ((androidx.activity.OnBackPressedDispatcher) this.target).onBackPressed();
                return QueryEngine.TAG_SIX;
            default:
                ((androidx.activity.OnBackPressedDispatcher) this.target).onBackPressed();
                return QueryEngine.TAG_SIX;
        }
    }
}
