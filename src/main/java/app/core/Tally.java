package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// PinyinConverter's running counts while it reads a bet text
public final class Tally {
    public final Map numberCounts = new LinkedHashMap();
    public final Map textCounts = new LinkedHashMap();
    public int total;

    public final Map getCounts() {
        return this.textCounts;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
