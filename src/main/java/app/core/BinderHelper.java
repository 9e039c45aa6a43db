/*
 * Static pass-through that returns the IBinder a BinderHolder exposes.
 */
package app.core;

import android.os.IBinder;

public abstract class BinderHelper {
    public static IBinder getBinder(BinderHolder binderHolder) {
        return binderHolder.getBinder();
    }
}
