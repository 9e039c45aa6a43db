/*
 * Mutable serializable boolean whose toString yields just true or false.
 */
package app.core;

import java.io.Serializable;

/** 可序列化的布尔标志。 */
public final class EnabledFlag implements Serializable {

    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(enabled);
    }

}
