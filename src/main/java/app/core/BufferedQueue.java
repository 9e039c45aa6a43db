/*
 * Keeps items in an int-keyed map whose key and value arrays are sized once in the constructor.
 * clear resets the map only when it is already empty; a non-empty buffer goes to
 * Preconditions.fail.
 */
package app.core;

public class BufferedQueue extends BaseStore {
    public final IntObjectMap buffer;

    public BufferedQueue() {
        IntObjectMap intObjectMap = new IntObjectMap();
        int n = 4;
        // Finds the first n from 4 where (1 << n) - 12 reaches 40: n=4 gives 4, n=5 gives 20, n=6
        // gives 52, so initialCapacity is 52 and each array gets 13 slots.
        while (true) {
            if (n >= 32) {
                n = 40;
                break;
            }
            int targetCapacity = (1 << n) - 12;
            if (40 <= targetCapacity) {
                n = targetCapacity;
                break;
            }
            n++;
        }
        int initialCapacity = n;
        int slots = initialCapacity / 4;
        intObjectMap.keys = new int[slots];
        intObjectMap.values = new Object[slots];
        this.buffer = intObjectMap;
    }

    @Override
    public final void clear() {
        IntObjectMap intObjectMap = this.buffer;
        int count = intObjectMap.size;
        Object[] entries = intObjectMap.values;
        // With count at most zero the loop body never runs, so this branch only sets size to 0.
        if (count <= 0) {
            for (int i = 0; i < count; i++) {
                entries[i] = null;
            }
            intObjectMap.size = 0;
            return;
        }
        // getClass throws NullPointerException if the first slot is null, before fail is reached.
        entries[0].getClass();
        Preconditions.fail();
    }
}
