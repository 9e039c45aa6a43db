package app.core;

// What the unlock dialog shows (LicenseBridge's unlock-dialog state).
public final class DialogState {
    public final boolean showUnlockDialog;
    public final boolean trialButtonEnabled;
    public final boolean unlockFromReinstall;

    public DialogState(boolean showUnlockDialog, boolean trialButtonEnabled, boolean unlockFromReinstall) {
        this.showUnlockDialog = showUnlockDialog;
        this.trialButtonEnabled = trialButtonEnabled;
        this.unlockFromReinstall = unlockFromReinstall;
    }
}
