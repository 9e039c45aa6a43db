/*
 * Stores int keys and their values in parallel arrays whose first size slots are in use, and
 * supports cloning and printing.
 */
package app.core;

public final class IntObjectMap implements Cloneable {
    public Object[] values;
    public int[] keys;
    public int size;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Both arrays are copied, so slot changes in the clone leave this map alone, but the value
        // objects themselves are shared.
        IntObjectMap clone = (IntObjectMap) super.clone();
        clone.keys = (int[]) keys.clone();
        clone.values = (Object[]) values.clone();
        return clone;
    }

    @Override
    public final String toString() {
        // A size of zero or less prints as {}.
        if (1 > size) {
            return "{}";
        }

        // Reserves 28 characters per entry up front, and longer output just grows the builder.
        StringBuilder builder = new StringBuilder(size * 28);
        builder.append('{');

        // For keys [3, 7], values ["a", null] and size 2 the loop prints {3=a, 7=null}.
        int i = 0;
        int end = size;
        if (i < end) {
            int next = 0;
            do {
                if (next > 0) {
                    builder.append(", ");
                }

                builder.append(keys[i]);
                builder.append('=');
                Object value = values[i];
                // A map stored as its own value prints as (this Map) so that toString does not
                // recurse without end.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }

                next = i + 1;
                i = next;
                end = size;
            } while (next < end);
        }
        return builder.append('}').toString();
    }
}
