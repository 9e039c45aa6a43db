/*
 * An immutable value holding a list of rows, a Filter and an optional selected row id. A copy
 * helper replaces only the fields that a bit mask selects. Equality and hashing combine all three
 * fields, so two states with equal rows, the same Filter instance and equal ids compare equal and
 * hash alike.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class BatchState {

    public final List rows;
    public final Filter filter;
    public final String selectedRowId;

    public BatchState(List rows, Filter filter, String selectedRowId) {
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        // Calling getClass on a null filter throws NullPointerException, so every state has a
        // non-null filter; rows and selectedRowId are not checked.
        filter.getClass();
        this.rows = rows;
        this.filter = filter;
        this.selectedRowId = selectedRowId;
    }

    public BatchState(Filter filter, int i) {
        // Starts with an empty row list and no selection. When bit 2 of i is set, the filter
        // argument is ignored and Filter.DEFAULT is used: i = 2 gives DEFAULT, while i = 0 keeps
        // the given filter.
        this(EmptyList.INSTANCE, (i & 2) != 0 ? Filter.DEFAULT : filter, null);
    }

    /**
     * Each set bit in i keeps the old field instead of the argument: bit 1 keeps rows, bit 2 the
     * filter and bit 4 selectedRowId. For example, i = 5 keeps rows and the id and takes only the
     * new filter.
     */
    public static BatchState copy(BatchState batchState, ArrayList arrayList, Filter filter, String str, int i) {
        List list = arrayList;
        if ((i & 1) != 0) {
            list = batchState.rows;
        }
        if ((i & 2) != 0) {
            filter = batchState.filter;
        }
        if ((i & 4) != 0) {
            str = batchState.selectedRowId;
        }
        batchState.getClass();
        StringFogDecoder.decode(new byte[0], new byte[0]);
        list.getClass();
        StringFogDecoder.decode(new byte[0], new byte[0]);
        filter.getClass();
        return new BatchState(list, filter, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchState)) {
            return false;
        }
        BatchState batchState = (BatchState) obj;
        if (!ObjectUtils.equal(this.rows, batchState.rows)) {
            return false;
        }
        // Filters are compared by reference, not with equals.
        if (this.filter != batchState.filter) {
            return false;
        }
        return ObjectUtils.equal(this.selectedRowId, batchState.selectedRowId);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31; a null selectedRowId adds 0.
        int hashCode = (this.filter.hashCode() + (this.rows.hashCode() * 31)) * 31;
        String str = this.selectedRowId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwo(new StringBuilder("BatchState(rows=").append(this.rows).append(", filter=").append(this.filter).append(", selectedRowId="), this.selectedRowId, ")");
    }
}
