package app.core;

// The per-line transform DialogClickHandler joins the input's lines with (kind 5): the line trimmed.
public final class LineTransform implements ActionCallback {
    public final int kind;

    public LineTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        return TextUtils2.trim((String) line).toString();
    }
}
