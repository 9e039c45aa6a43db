package app.core;

// Result of checking a dialog's input text: the message to show and whether the input passed.
public final class InputCheck {
    public final String message;
    public final boolean ok;

    public InputCheck(String message, boolean ok) {
        this.message = message;
        this.ok = ok;
    }
}
