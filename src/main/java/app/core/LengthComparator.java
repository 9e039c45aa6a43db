/*
 * Comparator over strings whose result comes from CommonUtils.sumLength, applied to the left
 * string and the right string's length.
 */
package app.core;

import java.util.Comparator;

public final class LengthComparator implements Comparator {
    public final int sortKind;

    public LengthComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Every sortKind value, including values outside 0 to 6, takes the same branch.
        switch (sortKind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                {
                    Integer integer = ((String) right).length();
                    return CommonUtils.sumLength((String) left, integer);
                }
        }
    }
}
