/*
 * Holds one computed rebuild for a name as an immutable record: a delete flag, a date, counts and
 * cash total, display strings, JSON objects and JSON text. It provides value equality, hashing and
 * a text form over all fields. Five references are required, and every other reference may be
 * null.
 */
package app.core;

public final class RebuildSnapshot {
    public final boolean shouldDelete;
    public final String date;
    public final String name;
    public final int recordCount;
    public final int totalCash;
    public final String displayText;
    public final JsonObject summary;
    public final String winLossTag;
    public final boolean hasDrawWhole;
    public final String pendingRegion;
    public final String projectionStatus;
    public final String settledAt;
    public final String shortDisplay;
    public final JsonObject grid;
    public final JsonObject detailOut;
    public final String editorDetailText;
    public final String detailSegmentTotalsJson;
    public final String ticketsJson;
    public final String now;

    /**
     * A null date, name, detailOut, editorDetailText or ticketsJson throws NullPointerException
     * naming that field. The checks run in that order before any field is assigned.
     */
    public RebuildSnapshot(
            boolean shouldDelete, String date, String name, int recordCount, int totalCash,
            String displayText, JsonObject summary, String winLossTag, boolean hasDrawWhole,
            String pendingRegion, String projectionStatus, String settledAt, String shortDisplay,
            JsonObject grid, JsonObject detailOut,
            String editorDetailText, String detailSegmentTotalsJson,
            String ticketsJson, String now) {
        if (date == null) {
            throw new NullPointerException("date");
        }
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (detailOut == null) {
            throw new NullPointerException("detailOut");
        }
        if (editorDetailText == null) {
            throw new NullPointerException("editorDetailText");
        }
        if (ticketsJson == null) {
            throw new NullPointerException("ticketsJson");
        }
        this.shouldDelete = shouldDelete;
        this.date = date;
        this.name = name;
        this.recordCount = recordCount;
        this.totalCash = totalCash;
        this.displayText = displayText;
        this.summary = summary;
        this.winLossTag = winLossTag;
        this.hasDrawWhole = hasDrawWhole;
        this.pendingRegion = pendingRegion;
        this.projectionStatus = projectionStatus;
        this.settledAt = settledAt;
        this.shortDisplay = shortDisplay;
        this.grid = grid;
        this.detailOut = detailOut;
        this.editorDetailText = editorDetailText;
        this.detailSegmentTotalsJson = detailSegmentTotalsJson;
        this.ticketsJson = ticketsJson;
        this.now = now;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references give true at once. Otherwise fields are compared in declaration
        // order and the first difference returns false.
        if (this != other) {
            if (!(other instanceof RebuildSnapshot)) {
                return false;
            }
            RebuildSnapshot o = (RebuildSnapshot) other;
            if (shouldDelete != o.shouldDelete) return false;
            if (!ObjectUtils.areEqual(date, o.date)) return false;
            if (!ObjectUtils.areEqual(name, o.name)) return false;
            if (recordCount != o.recordCount) return false;
            if (totalCash != o.totalCash) return false;
            if (!ObjectUtils.areEqual(displayText, o.displayText)) return false;
            // summary is compared by reference, so two snapshots holding separate but equal
            // JsonObject instances are unequal. grid is handled the same way, while detailOut and
            // the strings go through areEqual.
            if (summary != o.summary) return false;
            if (!ObjectUtils.areEqual(winLossTag, o.winLossTag)) return false;
            if (hasDrawWhole != o.hasDrawWhole) return false;
            if (!ObjectUtils.areEqual(pendingRegion, o.pendingRegion)) return false;
            if (!ObjectUtils.areEqual(projectionStatus, o.projectionStatus)) return false;
            if (!ObjectUtils.areEqual(settledAt, o.settledAt)) return false;
            if (!ObjectUtils.areEqual(shortDisplay, o.shortDisplay)) return false;
            if (grid != o.grid) return false;
            if (!ObjectUtils.areEqual(detailOut, o.detailOut)) return false;
            if (!ObjectUtils.areEqual(editorDetailText, o.editorDetailText)) return false;
            if (!ObjectUtils.areEqual(detailSegmentTotalsJson, o.detailSegmentTotalsJson)) return false;
            if (!ObjectUtils.areEqual(ticketsJson, o.ticketsJson)) return false;
            if (!ObjectUtils.areEqual(now, o.now)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pendingRegion, summary, grid and now are null-checked here directly, and the other
        // nullable strings are passed to hashCombineString.
        int pendingRegionHash = pendingRegion == null ? 0 : pendingRegion.hashCode();
        // The hash starts from shouldDelete and folds in each later field in declaration order,
        // multiplying by 31 between steps.
        int nameHash = CommonUtils.hashCombineString(
                CommonUtils.hashCombineString(Boolean.hashCode(shouldDelete) * 31, 31, date), 31, name);
        int recordHash = CommonUtils.hashCombine(recordCount, nameHash, 31);
        int displayHash = CommonUtils.hashCombineString(CommonUtils.hashCombine(totalCash, recordHash, 31), 31, displayText);
        int drawHash = CommonUtils.hashCombineBoolean(
                CommonUtils.hashCombineString(((summary == null ? 0 : summary.hashCode()) + displayHash) * 31, 31, winLossTag), 31, hasDrawWhole);
        int shortHash = CommonUtils.hashCombineString(CommonUtils.hashCombineString(
                CommonUtils.hashCombineString((drawHash + pendingRegionHash) * 31, 31, projectionStatus),
                31, settledAt), 31, shortDisplay);
        int gridHash = ((grid == null ? 0 : grid.hashCode()) + shortHash) * 31;
        // detailOut.hashCode needs no null check because the constructor rejects a null detailOut.
        int ticketsHash = CommonUtils.hashCombineString(CommonUtils.hashCombineString(
                CommonUtils.hashCombineString((detailOut.hashCode() + gridHash) * 31, 31, editorDetailText),
                31, detailSegmentTotalsJson), 31, ticketsJson);
        return (now == null ? 0 : now.hashCode()) + ticketsHash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under the label NameRebuildComputed.
        return "NameRebuildComputed(shouldDelete="
                + shouldDelete + ", date=" + date + ", name=" + name + ", recordCount=" + recordCount
                + ", totalCash=" + totalCash + ", displayText=" + displayText + ", summary=" + summary
                + ", winLossTag=" + winLossTag
                + ", hasDrawWhole=" + hasDrawWhole + ", pendingRegion=" + pendingRegion
                + ", projectionStatus=" + projectionStatus + ", settledAt=" + settledAt
                + ", shortDisplay=" + shortDisplay
                + ", grid=" + grid + ", detailOut=" + detailOut
                + ", editorDetailText=" + editorDetailText
                + ", detailSegmentTotalsJson=" + detailSegmentTotalsJson + ", ticketsJson=" + ticketsJson
                + ", now=" + now + ")";
    }
}
