/*
 * Holds two process-wide concurrent key sets and an atomic initialization flag. Two helpers form a
 * key by trimming both strings and joining them around "|" with CommonUtils.joinThree.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PairKeyRegistry {
    public static final ConcurrentHashMap.KeySetView activeKeys = ConcurrentHashMap.newKeySet();
    public static final ConcurrentHashMap.KeySetView pendingKeys = ConcurrentHashMap.newKeySet();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static String buildKey(String a, String b) {
        return CommonUtils.joinThree(TextUtils2.trim(a).toString(), "|", TextUtils2.trim(b).toString());
    }

    /**
     * Has the same body as buildKey, so both return equal keys for equal inputs.
     */
    public static String buildPairKey(String a, String b) {
        return CommonUtils.joinThree(TextUtils2.trim(a).toString(), "|", TextUtils2.trim(b).toString());
    }
}
