/*
 * Immutable outcome of a stats run: an ok flag, two optional JsonObjects, and nine strings for
 * labels, total, win, rebate, profit, profit status and suffix, and an error line. The constructor
 * first swaps selected arguments for defaults according to a bitmask, then rejects any null
 * string, so every string field is non-null afterwards. equals, hashCode and toString cover all
 * twelve fields in constructor order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.JsonObject;

public final class RunStatsResult {
    public final String drawLabel;
    public final String errorLine;
    /**
     * resultObj and summaryGrid are the only fields that may be null.
     */
    public final JsonObject resultObj;
    public final String orderLabel;
    public final String total;
    public final String win;
    public final String rebate;
    public final String profit;
    public final String profitStatus;
    public final String profitSuffix;
    public final JsonObject summaryGrid;
    public final boolean ok;

    // each set bit in defaults replaces the matching argument with its default value
    public RunStatsResult(boolean ok, JsonObject resultObj, String drawLabel, JsonObject summaryGrid, String total, String win, String rebate, String profit, String profitStatus, String profitSuffix, String errorLine, String orderLabel, int defaults) {
        // Bits 1, 4 and 0x800 are never tested, so ok, drawLabel and orderLabel always come from
        // the arguments; for example defaults 0x30 (0x10 + 0x20) blanks total and win and keeps
        // everything else.
        if ((defaults & 2) != 0) {
            resultObj = null;
        }
        if ((defaults & 8) != 0) {
            summaryGrid = null;
        }
        if ((defaults & 0x10) != 0) {
            total = "";
        }
        if ((defaults & 0x20) != 0) {
            win = "";
        }
        if ((defaults & 0x40) != 0) {
            rebate = "";
        }
        if ((defaults & 0x80) != 0) {
            profit = "";
        }
        if ((defaults & 0x100) != 0) {
            // Unlike the other string defaults, profitStatus falls back to the value returned by
            // fogImpl.decrypt rather than an empty string.
            profitStatus = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        }
        if ((defaults & 0x200) != 0) {
            profitSuffix = "";
        }
        if ((defaults & 0x400) != 0) {
            errorLine = "";
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Each getClass call throws NullPointerException on a null string, so the defaults must be
        // applied first: a null total passed with bit 0x10 set survives, while without that bit
        // the constructor fails.
        drawLabel.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        total.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        win.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        rebate.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        profit.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        profitStatus.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        profitSuffix.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        errorLine.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        orderLabel.getClass();
        // Fields are assigned only after every check passes, so a failing check leaves no
        // half-filled object.
        this.ok = ok;
        this.resultObj = resultObj;
        this.drawLabel = drawLabel;
        this.summaryGrid = summaryGrid;
        this.total = total;
        this.win = win;
        this.rebate = rebate;
        this.profit = profit;
        this.profitStatus = profitStatus;
        this.profitSuffix = profitSuffix;
        this.errorLine = errorLine;
        this.orderLabel = orderLabel;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RunStatsResult) {
                RunStatsResult runStatsResult = (RunStatsResult)other;
                // areEqual counts two nulls as equal, which lets results with an absent resultObj
                // or summaryGrid match.
                if (this.ok == runStatsResult.ok && Intrinsics.areEqual(this.resultObj, runStatsResult.resultObj) && Intrinsics.areEqual(this.drawLabel, runStatsResult.drawLabel) && Intrinsics.areEqual(this.summaryGrid, runStatsResult.summaryGrid) && Intrinsics.areEqual(this.total, runStatsResult.total) && Intrinsics.areEqual(this.win, runStatsResult.win) && Intrinsics.areEqual(this.rebate, runStatsResult.rebate) && Intrinsics.areEqual(this.profit, runStatsResult.profit) && Intrinsics.areEqual(this.profitStatus, runStatsResult.profitStatus) && Intrinsics.areEqual(this.profitSuffix, runStatsResult.profitSuffix) && Intrinsics.areEqual(this.errorLine, runStatsResult.errorLine) && Intrinsics.areEqual(this.orderLabel, runStatsResult.orderLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Only the JsonObjects are null-guarded since the constructor rules out null strings; a
        // null one adds 0, so ok true (Boolean hash 1231) with no resultObj gives n = 1231 * 31 =
        // 38161.
        int n = Boolean.hashCode(this.ok) * 31 + (this.resultObj == null ? 0 : this.resultObj.hashCode());
        JsonObject summary = this.summaryGrid;
        return (((((((((n * 31 + this.drawLabel.hashCode()) * 31 + (summary == null ? 0 : summary.hashCode())) * 31 + this.total.hashCode()) * 31 + this.win.hashCode()) * 31 + this.rebate.hashCode()) * 31 + this.profit.hashCode()) * 31 + this.profitStatus.hashCode()) * 31 + this.profitSuffix.hashCode()) * 31 + this.errorLine.hashCode()) * 31 + this.orderLabel.hashCode();
    }


    @Override
    public String toString() {
        // Null JsonObjects print as the text null through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("RunStatsResult(ok=");
        stringBuilder.append(this.ok);
        stringBuilder.append(", resultObj=");
        stringBuilder.append(this.resultObj);
        stringBuilder.append(", drawLabel=");
        stringBuilder.append(this.drawLabel);
        stringBuilder.append(", summaryGrid=");
        stringBuilder.append(this.summaryGrid);
        stringBuilder.append(", total=");
        stringBuilder.append(this.total);
        stringBuilder.append(", win=");
        stringBuilder.append(this.win);
        stringBuilder.append(", rebate=");
        stringBuilder.append(this.rebate);
        stringBuilder.append(", profit=");
        stringBuilder.append(this.profit);
        stringBuilder.append(", profitStatus=");
        stringBuilder.append(this.profitStatus);
        stringBuilder.append(", profitSuffix=");
        stringBuilder.append(this.profitSuffix);
        stringBuilder.append(", errorLine=");
        stringBuilder.append(this.errorLine);
        stringBuilder.append(", orderLabel=");
        stringBuilder.append(this.orderLabel);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
