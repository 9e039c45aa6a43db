package app.core;

// ObjectUtils.queryMeta's answer: whether the typed name must be synced (BackgroundQueryTask).
public final class MetaInfo {
    public final boolean ok;

    public MetaInfo(boolean ok) {
        this.ok = ok;
    }
}
