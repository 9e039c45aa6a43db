/*
 * Iterates a RingBuffer's elements starting at head and wrapping at capacity, for the size
 * recorded at construction.
 */
package app.core;

public final class RingBufferIterator extends AbstractIterator {
    public final RingBuffer source;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer ringBuffer) {
        source = ringBuffer;
        remaining = ringBuffer.size;
        index = ringBuffer.head;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;
        // When remaining reaches zero, state 2 is set and no element is read; otherwise state 1 is
        // set with next filled. Example: capacity 4, head 3 and size 2 visit index 3, then index
        // 0.
        if (remaining == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ring = source;
        Object[] elements = ring.elements;
        int index = this.index;
        next = elements[index];
        this.state = 1;
        this.index = (index + 1) % ring.capacity;
        remaining -= 1;
        this.remaining = remaining;
    }
}
