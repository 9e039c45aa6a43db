package app.core;

// The unlock dialog: its trial button (TrialUnlockClickListener), licence button (ClearTextClickListener
// kind 4) and back key (UnlockDialogKeyListener) post "unlock_dialog_result". Nothing shows it: the
// bridge's unlock-dialog state that decides it (LicenseBridge.java:172) has a hidden name.
public final class UnlockDialog extends BaseDialogFragment {
}
