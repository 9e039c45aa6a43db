package app.core;

// The input dialog's mode (InputDialogPlan.mode); its values are not named anywhere in the code.
public enum InputMode {
}
