package app.core;

// ReleaseMatcher's sort keys (kotlin selector lambdas): 14, 15, 16 the candidate's label number
public final class MultiSelector implements ActionCallback {
    public final int kind;

    public MultiSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                return ((Candidate) value).index;
        }
    }
}
