/*
 * Event value that names the tab which became active. equals and hashCode depend only on the tab
 * string, so two events for the same tab behave as the same key in hashed collections.
 */
package app.core;

public final class TabBecameActive {
    public final String tab;

    public TabBecameActive(String tab) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.tab = tab;
    }

    public String toString() {
        return CommonUtils.concatThree("TabBecameActive(tab=", this.tab, ")");
    }

    public int hashCode() {
        return this.tab.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabBecameActive)) {
            return false;
        }
        TabBecameActive that = (TabBecameActive) other;
        if (!ObjectUtils.areEqual(this.tab, that.tab)) {
            return false;
        }
        return true;
    }
}
