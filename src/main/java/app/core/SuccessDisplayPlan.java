/*
 * Immutable value holding what the UI needs to show a successful query: an ok flag, hint texts,
 * the returned JSON, a summary grid, total and check strings, the input text and whether to keep
 * the editor. The constructor takes a bit mask whose set bits swap the matching arguments for
 * defaults. After that, every string field must be non-null. equals and hashCode cover all ten
 * fields, and only the two JSON fields may be null.
 */
package app.core;

public final class SuccessDisplayPlan {
    public final boolean ok;
    public final String abortHint;
    public final JsonObject data;
    public final JsonObject summaryGrid;
    public final String totalCash;
    public final String manualTotal;
    public final String checkValue;
    public final String inputDisplayText;
    public final boolean keepEditor;
    public final String successHint;

    public SuccessDisplayPlan(boolean ok, String abortHint, JsonObject data, JsonObject summaryGrid, String totalCash,
            String manualTotal, String checkValue, String inputDisplayText, boolean keepEditor, String successHint,
            int mask) {
        // each set bit of mask replaces the matching argument with its default
        if ((mask & 2) != 0) {
            // No bit covers ok, so it is always taken as given; e.g. mask 0x30 resets totalCash
            // and manualTotal to empty and keeps the rest.
            abortHint = "";
        }
        if ((mask & 4) != 0) {
            data = null;
        }
        if ((mask & 8) != 0) {
            summaryGrid = null;
        }
        if ((mask & 0x10) != 0) {
            totalCash = "";
        }
        if ((mask & 0x20) != 0) {
            manualTotal = "";
        }
        if ((mask & 0x40) != 0) {
            checkValue = "";
        }
        if ((mask & 0x80) != 0) {
            inputDisplayText = "";
        }
        if ((mask & 0x100) != 0) {
            keepEditor = false;
        }
        if ((mask & 0x200) != 0) {
            byte[] bs = {};
            // The successHint default comes from StringFogDecoder.fogImpl.decrypt rather than from
            // a literal.
            successHint = StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // These getClass calls throw NullPointerException for any string field still null after
        // defaults, which leaves data and summaryGrid as the only fields that may be null.
        abortHint.getClass();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        totalCash.getClass();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        manualTotal.getClass();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        checkValue.getClass();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        inputDisplayText.getClass();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        successHint.getClass();
        this.ok = ok;
        this.abortHint = abortHint;
        this.data = data;
        this.summaryGrid = summaryGrid;
        this.totalCash = totalCash;
        this.manualTotal = manualTotal;
        this.checkValue = checkValue;
        this.inputDisplayText = inputDisplayText;
        this.keepEditor = keepEditor;
        this.successHint = successHint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SuccessDisplayPlan) {
                SuccessDisplayPlan other = (SuccessDisplayPlan) o;
                if (ok == other.ok && ObjectUtils.areEqual(abortHint, other.abortHint)
                        && ObjectUtils.areEqual(data, other.data) && ObjectUtils.areEqual(summaryGrid, other.summaryGrid)
                        && ObjectUtils.areEqual(totalCash, other.totalCash)
                        && ObjectUtils.areEqual(manualTotal, other.manualTotal)
                        && ObjectUtils.areEqual(checkValue, other.checkValue)
                        && ObjectUtils.areEqual(inputDisplayText, other.inputDisplayText) && keepEditor == other.keepEditor
                        && ObjectUtils.areEqual(successHint, other.successHint)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = CommonUtils.hashCombineString(Boolean.hashCode(ok) * 31, 31, abortHint);
        JsonObject data = this.data;
        // A null data or summaryGrid adds 0 before the running hash is multiplied by 31.
        int i = (hash + (data == null ? 0 : data.hashCode())) * 31;
        JsonObject summaryGrid = this.summaryGrid;
        int combined = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineString(CommonUtils.hashCombineString(
                CommonUtils.hashCombineString(CommonUtils.hashCombineString((i
                        + (summaryGrid != null ? summaryGrid.hashCode() : 0)) * 31, 31, totalCash), 31, manualTotal), 31,
                checkValue), 31, inputDisplayText), 31, keepEditor);
        // successHint is added last without a further multiply, ending the 31-based chain in the
        // same field order as equals.
        return successHint.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The prefix, labels and values handed to buildWithFlag and appendFour keep the fields in
        // declaration order.
        StringBuilder builder = CommonUtils.buildWithFlag("SuccessDisplayPlan(ok=", ", abortHint=", abortHint, ", data=", ok);
        builder.append(data);
        builder.append(", summaryGrid=");
        builder.append(summaryGrid);
        builder.append(", totalCash=");
        CommonUtils.appendFour(builder, totalCash, ", manualTotal=", manualTotal, ", checkValue=");
        CommonUtils.appendFour(builder, checkValue, ", inputDisplayText=", inputDisplayText, ", keepEditor=");
        return builder.append(keepEditor).append(", successHint=").append(successHint).append(")").toString();
    }
}
