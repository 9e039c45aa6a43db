/*
 * Serves two uses of one pair of fields, chosen by constructor. Built with a size, `buffer` is an
 * Object array used as a last-in-first-out pool through pop and push, and `position` counts the
 * stored items. Built over bytes, `buffer` is the input and `position` is a read cursor that
 * readString and readValue advance as they parse bencoded strings, integers, lists and
 * dictionaries. The pool methods need the size constructor and the read methods need a byte array,
 * since each casts `buffer` and throws ClassCastException on the other kind.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.Charsets;

/**
 * A fixed-size pool of objects that, when built over a byte array, also reads bencoded values.
 * This implementation is not thread-safe.
 */
public final class BencodeReader {
    /**
     * Either an Object[] of pooled items or the byte[] being read, fixed at construction.
     */
    public final Object buffer;
    /**
     * In pool use, the number of stored items and also the index of the next free slot; in reader
     * use, the offset of the next unread byte.
     */
    public int position;

    /**
     * Creates a new pool with a maximum limit on the number of stored objects.
     * @param maxSize The max number of objects this pool can hold.
     */
    public BencodeReader(int maxSize) {
        // A size of zero or less is rejected; if the helper ever returned, `throw null` still
        // raises NullPointerException, so no pool is built with a bad size.
        if (maxSize <= 0) {
            Preconditions.throwIllegalArgument("The max pool size must be > 0");
            throw null;
        }
        this.buffer = new Object[maxSize];
    }

    /**
     * Starts reading at the given offset instead of the start of the array.
     */
    public BencodeReader(int position, byte[] data) {
        this.position = position;
        this.buffer = data;
    }

    public BencodeReader(byte[] data) {
        this.buffer = data;
    }

    /**
     * Acquires an instance from the pool.
     * @return An object from the pool, or {@code null} if the pool is empty.
     */
    public final Object pop() {
        int size = position;
        if (size <= 0) {
            return null;
        }
        // The top item sits at size - 1; for a size of 3, items[2] is returned, its slot is set to
        // null so the pool stops referencing it, and position becomes 2.
        int index = size - 1;
        Object[] items = (Object[]) buffer;
        Object item = items[index];
        items[index] = null;
        position = index;
        return item;
    }

    /**
     * Returns an instance to the pool.
     * If the pool is full, the instance is discarded.
     * @param instance The object to return to the pool.
     */
    public final void push(Object instance) {
        // Scans only the live slots 0 to position - 1 and compares references, not equals, so an
        // equal but distinct object can still be added.
        int i = 0;
        int size;
        Object[] items;
        while (true) {
            size = position;
            items = (Object[]) buffer;
            if (i >= size) {
                break;
            } else if (items[i] == instance) {
                Preconditions.throwIllegalStateMessage("Already in the pool!");
                return;
            } else {
                i++;
            }
        }
        // When every slot is used, the instance is dropped and position is not changed.
        if (size < items.length) {
            items[size] = instance;
            position = size + 1;
        }
    }

    public String readString() {
        byte[] buf = (byte[]) buffer;
        int start = position;
        int i = start;
        // The length prefix is the run of ASCII digits at the cursor; position moves with each
        // digit, so a failed read leaves the cursor just past them.
        while (i < buf.length && '0' <= (char) buf[i] && (char) buf[i] < ':') {
            i++;
            position = i;
        }
        // The digit run must be followed by ':'; otherwise the read fails and returns null.
        if (i < buf.length && (char) buf[i] == ':') {
            Integer len = NumberParser.parseIntOrNull(
                new String(buf, start, i - start, Charsets.US_ASCII)
            );
            if (len != null) {
                int l = len.intValue();
                if (l >= 0) {
                    position = i + 1;
                    // The length counts bytes, which are then decoded as UTF-8. Comparing against
                    // the remaining bytes, rather than adding position and length, avoids int
                    // overflow; for "4:spam" from offset 0, position is 2, 4 <= 6 - 2, the result
                    // is "spam" and position ends at 6.
                    if (l <= buf.length - position) {
                        String s = new String(buf, position, l, Charsets.UTF_8);
                        position += l;
                        return s;
                    }
                }
            }
        }
        return null;
    }

    public Serializable readValue() {
        byte[] buf = (byte[]) buffer;
        if (position < buf.length) {
            // A byte above 0x7F turns into a char near 0xFFFF here, which matches no case and so
            // yields null.
            char ch = (char) buf[position];
            if (ch == 'i') {
                position++;
                // the parsed text keeps a leading '-' sign
                int start = position;
                if (position < buf.length && (char) buf[position] == '-') {
                    position++;
                }
                // At least one digit is required after the optional sign, so "ie" and "i-e" both
                // give null.
                if (position < buf.length && '0' <= (char) buf[position] && (char) buf[position] < ':') {
                    while (position < buf.length && '0' <= (char) buf[position] && (char) buf[position] < ':') {
                        position++;
                    }
                    if (position < buf.length && (char) buf[position] == 'e') {
                        String num = new String(buf, start, position - start, Charsets.US_ASCII);
                        position++;
                        // For "i-42e", the text is "-42", the result is a Long of -42 and the
                        // cursor sits just past the 'e'.
                        return NumberParser.parseLongOrNull(num);
                    }
                    return null;
                }
                return null;
            }
            if (ch == 'l') {
                position++;
                ArrayList list = new ArrayList();
                // Each element is parsed by a recursive call; one null element makes the whole
                // list null.
                while (position < buf.length && (char) buf[position] != 'e') {
                    Serializable item = readValue();
                    if (item == null) {
                        return null;
                    }
                    list.add(item);
                }
                // Input that ends before the closing 'e' yields null rather than a partial list.
                if (position < buf.length && (char) buf[position] == 'e') {
                    position++;
                    return list;
                }
                return null;
            }
            if (ch == 'd') {
                position++;
                LinkedHashMap map = new LinkedHashMap();
                while (position < buf.length && (char) buf[position] != 'e') {
                    // Keys must be bencoded strings; a key starting with a non-digit makes
                    // readString return null and ends the dictionary read.
                    String key = readString();
                    if (key == null) {
                        return null;
                    }
                    Serializable value = readValue();
                    if (value == null) {
                        return null;
                    }
                    // Key order is not checked; a repeated key replaces the earlier value and
                    // keeps its first insertion position.
                    map.put(key, value);
                }
                if (position < buf.length && (char) buf[position] == 'e') {
                    position++;
                    return map;
                }
                return null;
            }
            // A leading digit means a string, whose length prefix readString parses from this same
            // byte.
            if ('0' <= ch && ch < ':') {
                return readString();
            }
        }
        return null;
    }
}
