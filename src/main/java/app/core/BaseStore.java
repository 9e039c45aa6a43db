package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class BaseStore {
    public HashMap map;
    public LinkedHashSet set;

    public void clear() {
    }
}
