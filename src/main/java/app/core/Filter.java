package app.core;

// The batch-import dialog's filter/phase (BatchState.filter); ResetClickListener calls it BatchPhase.
public enum Filter {
    DEFAULT,
    IDLE;
}
