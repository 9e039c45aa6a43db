/*
 * A Comparator whose ordering is chosen by kind. Int arrays are ordered by their first element,
 * JsonObject entries by an int field (ascending or descending), BetLine by seqInEntry and SortItem
 * by a multi-key rule. Most remaining kinds use CommonUtils.sumLength on strings. Elements must
 * have the type their kind expects, or the casts throw ClassCastException.
 */
package app.core;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {

    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        // Always 0; it is the default passed to getInt.
        int length = 0;
        switch (this.kind) {
            case 0:
                int[] left = (int[]) obj;
                // Orders int arrays by their first element: {3, 9} against {5, 1} gives 3 - 5 =
                // -2, so {3, 9} comes first.
                return left[0] - ((int[]) second)[0];
            case 1:
                // Kinds 1 and 2 sort ascending by an int field read with getInt.
                return ObjectUtils.compareValues(((JsonObject) obj).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length), ((JsonObject) second).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length));
            case 2:
                return ObjectUtils.compareValues(((JsonObject) obj).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length), ((JsonObject) second).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length));
            case 3:
                // Kinds 3 and 4 pass the arguments in swapped order to sort descending. Values 2
                // and 7 give compareValues(7, 2), a positive result, so the object holding 7 comes
                // first.
                return ObjectUtils.compareValues(((JsonObject) second).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length), ((JsonObject) obj).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length));
            case 4:
                return ObjectUtils.compareValues(((JsonObject) second).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length), ((JsonObject) obj).getInt(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), length));
            case 5:
                // Passes the first string and the second string's length to CommonUtils.sumLength
                // and returns its result; every kind written this way compares alike.
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 6:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 7:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 8:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 9:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 10:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 11:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 12:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 13:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 14:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 15:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 16:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 17:
                // Ascending by each BetLine's seqInEntry.
                return ObjectUtils.compareValues(((BetLine) obj).seqInEntry, ((BetLine) second).seqInEntry);
            case 18:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 19:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 20:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 21:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 22:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 23:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 24:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 25:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 26:
                SortItem item = (SortItem) obj;
                SortItem item2 = (SortItem) second;
                // An item with a target sorts before one without. If only this item lacks a target
                // the result is 1; if only the other lacks one, control falls through to -1.
                if ((item.target == null) != (item2.target == null)) {
                    if (item.target == null) {
                        return 1;
                    }
                } else if (item.primary == item2.primary) {
                    int rank = item2.rank - item.rank;
                    if (rank == 0) {
                        rank = item.seq - item2.seq;
                        if (rank == 0) {
                            return 0;
                        }
                    }
                    return rank;
                } else if (!item.primary) {
                    return 1;
                }
                return -1;
            case 27:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            case 28:
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
            default:
                // Kinds above 28 use the same string form as kind 5.
                return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
        }
    }
}
