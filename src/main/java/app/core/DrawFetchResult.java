/*
 * Immutable value holder for the outcome of fetching a draw: a success flag, a message, a
 * normalized date, the draw text and whether a draw was found, with field-by-field equality,
 * hashing and a readable toString.
 */
package app.core;

public final class DrawFetchResult {
    public final String drawText;
    public final boolean found;
    public final String message;
    public final String normalizedDate;
    public final boolean ok;

    public DrawFetchResult(boolean ok, String message, String normalizedDate, String drawText, boolean found) {
        this.ok = ok;
        this.message = message;
        this.normalizedDate = normalizedDate;
        this.drawText = drawText;
        this.found = found;
    }

    /**
     * Failure shortcut: ok and found are false and both text fields are empty strings rather than
     * null, so callers can read them without null checks.
     */
    public DrawFetchResult(String message) {
        this(false, message, "", "", false);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder builder = CommonUtils.buildWithFlag("DrawFetchResult(ok=", ", message=", this.message, ", normalizedDate=", this.ok);
        CommonUtils.appendFour(builder, this.normalizedDate, ", drawText=", this.drawText, ", found=");
        return builder.append(this.found).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // The hash folds ok, message, normalizedDate and drawText with multiplier 31, then adds
        // found last, so it covers the same five fields that equals compares.
        int combined = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(Boolean.hashCode(this.ok) * 31, 31, this.message), 31, this.normalizedDate),
                31, this.drawText);
        return Boolean.hashCode(this.found) + combined;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DrawFetchResult) || this.ok != ((DrawFetchResult) other).ok || !ObjectUtils.equals(this.message, ((DrawFetchResult) other).message) || !ObjectUtils.equals(this.normalizedDate, ((DrawFetchResult) other).normalizedDate) || !ObjectUtils.equals(this.drawText, ((DrawFetchResult) other).drawText) || this.found != ((DrawFetchResult) other).found) {
                return false;
            }
        }
        return true;
    }
}
