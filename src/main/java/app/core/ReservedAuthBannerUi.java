/*
 * Immutable banner description pairing display text with an ARGB colour int, compared and hashed
 * on both.
 */
package app.core;

public final class ReservedAuthBannerUi {
    public final String text;
    public final int colorArgb;

    public ReservedAuthBannerUi(String text, int colorArgb) {
        this.text = text;
        this.colorArgb = colorArgb;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReservedAuthBannerUi)) {
            return false;
        }
        ReservedAuthBannerUi reservedAuthBannerUi = (ReservedAuthBannerUi) other;
        return this.text.equals(reservedAuthBannerUi.text) && this.colorArgb == reservedAuthBannerUi.colorArgb;
    }

    public final int hashCode() {
        // Example: text "A" (hash 65) with colour 0 gives 65 * 31 + 0 = 2015. text must be
        // non-null here and in equals.
        return Integer.hashCode(this.colorArgb) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "ReservedAuthBannerUi(text=" + this.text + ", colorArgb=" + this.colorArgb + ")";
    }
}
