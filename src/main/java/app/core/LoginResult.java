package app.core;

// The outcome of the clear-business-data confirm (ConfirmClickListener2): the message shown, whether it
// succeeded, and the third option's flag handed on to the page reset.
public final class LoginResult {
    public final String message;
    public final boolean success;
    public final Boolean flag;

    public LoginResult(String message, boolean success, boolean flag) {
        this.message = message;
        this.success = success;
        this.flag = flag;
    }
}
