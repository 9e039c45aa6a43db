package app.core;

public abstract class IntArrayHolder {
    public static final int[] DEFAULT_ARRAY;

    static {
        // Sized from the first three entries of CommonUtils.DIGITS; only the first slot is set.
        int[] source = new int[3];
        System.arraycopy(CommonUtils.DIGITS, 0, source, 0, 3);
        int[] table = new int[source.length];

        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        DEFAULT_ARRAY = table;
    }
}
