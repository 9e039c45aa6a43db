package app.core;

// Joins a draw's numbers in two digits (kind 1: the region's draw, 2: the other region's).
public final class PadTransform implements ActionCallback {
    public final int kind;

    public PadTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object number) {
        return String.format("%02d", ((Number) number).intValue());
    }
}
