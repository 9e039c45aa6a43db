package app.core;

// The element transforms given to ListOps.joinToString; kind 2 writes one SQL placeholder per element
// (RegexMatcher.loadCustomerNamesByRegions binds one argument per region code).
public final class JoinTransform implements ActionCallback {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        switch (kind) {
            default:
                return "?";
        }
    }
}
