package app.core;

// The action codes of the input dialog's left and right buttons (null: the DialogActionPlan's default).
public final class InputDialogButtonPlan {
    public final String leftActionCode;
    public final String rightActionCode;

    public InputDialogButtonPlan(String leftActionCode, String rightActionCode) {
        this.leftActionCode = leftActionCode;
        this.rightActionCode = rightActionCode;
    }
}
