/*
 * Writes and reads keyed fields in a Parcel. Each field starts with an 8-byte header holding a
 * size int followed by a key int. writeKey writes the header and patches the previous field's
 * size. findKey scans headers forward from position and never moves back, so lookups must be asked
 * in increasing key order. forkWriter makes a child writer bounded to the current field that
 * shares the three caches.
 */
package app.core;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelIndexWriter extends ParcelFieldBase {
    public final SparseIntArray offsets;
    public int lastKey;
    public int currentKey;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String indent;

    @Override
    public final ParcelIndexWriter forkWriter() {
        // The child starts at the current data position. It ends at endPosition if no field has
        // been scanned yet, otherwise at position, which is the start of the next field. Its
        // indent is two spaces deeper.
        return new ParcelIndexWriter(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, CommonUtils.appendTwo(new StringBuilder(), this.indent, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final void writeKey(int key) {
        // A lastKey of -1 means no field has been written yet, so nothing is patched. Otherwise
        // the previous placeholder gets the byte distance to this header; for example, a header at
        // 100 and a current position of 140 store 40.
        if (this.lastKey >= 0) {
            int prevPosition = this.offsets.get(this.lastKey);
            int currentPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(prevPosition);
            this.parcel.writeInt(currentPosition - prevPosition);
            this.parcel.setDataPosition(currentPosition);
        }

        this.lastKey = key;
        this.offsets.put(key, this.parcel.dataPosition());
        // The zero is a placeholder for the size, filled in by the next writeKey call.
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }

    @Override
    public final boolean findKey(int key) {
        while(this.position < this.endPosition) {
            if (this.currentKey == key) {
                break;
            }

            // keys are written in string order, so a larger key means the wanted one is absent
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                break;
            }

            // The header at position is read and position jumps by its size to the next header. On
            // a match, the parcel is left just after the key, at the field's payload.
            int fieldStart = this.position;
            Parcel source = this.parcel;
            source.setDataPosition(fieldStart);
            int skip = source.readInt();
            this.currentKey = source.readInt();
            this.position += skip;
        }

        return this.currentKey == key;
    }

    public ParcelIndexWriter(Parcel parcel, int startPosition, int endPosition, String indent, LookupMap readCache, LookupMap writeCache, LookupMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.offsets = new SparseIntArray();
        this.lastKey = -1;
        this.currentKey = this.lastKey;
        this.position = startPosition;
        this.indent = indent;
    }

    public ParcelIndexWriter(Parcel parcel) {
        // Covers the parcel from its current data position to dataSize, with no indent and fresh
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new LookupMap(), new LookupMap(), new LookupMap());
    }
}
