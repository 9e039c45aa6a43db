package app.core;

import java.io.Serializable;

// kotlin Ref.ObjectRef
public final class ResultHolder2 implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
