package app.core;

import java.io.Serializable;

// kotlin Ref.IntRef
public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
