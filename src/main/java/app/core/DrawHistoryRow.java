/*
 * Immutable value pairing a date string with draw text; equality, hashing and the text form all
 * use both fields.
 */
package app.core;

public final class DrawHistoryRow {
    public final String date;
    public final String drawText;

    public DrawHistoryRow(String date, String drawText) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.date = date;
        this.drawText = drawText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawHistoryRow)) {
            return false;
        }
        DrawHistoryRow that = (DrawHistoryRow) other;
        if (!ObjectUtils.safeEquals(date, that.date)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(drawText, that.drawText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the date hash plus the drawText hash, e.g. hashes 2 and 5 give 67.
        // Both fields must be non-null here.
        int hash = date.hashCode() * 31;
        return drawText.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DrawHistoryRow(date=" + date + ", drawText=" + drawText + ")";
    }
}
