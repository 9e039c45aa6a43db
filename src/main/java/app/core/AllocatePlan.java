package app.core;

// What the query-order button resolves to: the order name and label when ok, else the error text.
// The mask tells which of message, label and errorText the caller left out (they come as null).
public final class AllocatePlan {
    public final String message;
    public final String label;
    public final String errorText;
    public final boolean ok;

    public AllocatePlan(int mask, String message, String label, String errorText, boolean ok) {
        this.message = message;
        this.label = label;
        this.errorText = errorText;
        this.ok = ok;
    }
}
