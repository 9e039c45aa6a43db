package app.core;

public final class DraftResult extends SealedBase {
    public final EntryDraft draft;

    public DraftResult(EntryDraft draft) {
        this.draft = draft;
    }
}
