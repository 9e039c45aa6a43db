/*
 * One Parcelable.Creator that serves twelve types, chosen by kind: 0 to 10 map to fixed classes,
 * and any other value maps to Layout. createFromParcel rebuilds an object by reading its fields in
 * a fixed order, which must match the order they were written. newArray returns an array of the
 * class that the same kind produces. Both switches must keep the same kind-to-class mapping.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A shared default for the boolean reads in kinds 7 and 10 and for Layout's third flag; it
        // is cleared only when the stored int is not 1.
        boolean z = true;
        switch (this.kind) {
            case 0:
                return new Snapshot(parcel);
            case 1:
                return new Header(parcel);
            case 2:
                return new Section(parcel);
            case 3:
                Tag2 tag2 = new Tag2();
                tag2.text = parcel.readString();
                tag2.number = parcel.readInt();
                return tag2;
            case 4:
                // query, suggestions and items get defaults first, and the reads below then
                // overwrite all three.
                Session session = new Session();
                session.query = null;
                session.suggestions = new ArrayList();
                session.items = new ArrayList();
                // The read order is keywords, excluded keywords, the Header array, count, query,
                // suggestions, the Section list and the Tag2 list.
                session.keywords = parcel.createStringArrayList();
                session.excludedKeywords = parcel.createStringArrayList();
                session.filters = (Header[]) parcel.createTypedArray(Header.CREATOR);
                session.count = parcel.readInt();
                session.query = parcel.readString();
                session.suggestions = parcel.createStringArrayList();
                session.items = parcel.createTypedArrayList(Section.CREATOR);
                session.extraItems = parcel.createTypedArrayList(Tag2.CREATOR);
                return session;
            case 5:
                return new Message(parcel);
            case 6:
                parcel.getClass();
                // The IntentSender is required: getClass throws NullPointerException if it is
                // absent. The Intent may be null, and the two ints follow it.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 7:
                Range range = new Range();
                range.start = parcel.readInt();
                range.end = parcel.readInt();
                // Booleans are stored as ints: 1 means true and any other value means false, so 0
                // and 2 both give false.
                if (parcel.readInt() != 1) {
                    z = false;
                }
                range.inclusive = z;
                return range;
            case 8:
                // Frame reads its own fields in its constructor first; index is the int that
                // follows them.
                Frame frame = new Frame(parcel);
                frame.index = parcel.readInt();
                return frame;
            case 9:
                return new ParcelImpl(parcel);
            case 10:
                Span2 span2 = new Span2();
                span2.start = parcel.readInt();
                span2.end = parcel.readInt();
                if (parcel.readInt() != 1) {
                    z = false;
                }
                span2.flag = z;
                int readInt = parcel.readInt();
                // The array length is written before the ints. A length of 0 or less reads no
                // array and leaves indices as the new object has it.
                if (readInt > 0) {
                    span2.indices = new int[readInt];
                    parcel.readIntArray(span2.indices);
                }
                return span2;
            default:
                Layout layout = new Layout();
                layout.width = parcel.readInt();
                layout.height = parcel.readInt();
                int readInt2 = parcel.readInt();
                // rowCount is stored as read, even when it is 0 or negative; only a positive count
                // reads rowHeights. Columns follow the same rule.
                layout.rowCount = readInt2;
                if (readInt2 > 0) {
                    layout.rowHeights = new int[readInt2];
                    parcel.readIntArray(layout.rowHeights);
                }
                int readInt3 = parcel.readInt();
                layout.columnCount = readInt3;
                if (readInt3 > 0) {
                    layout.columnWidths = new int[readInt3];
                    parcel.readIntArray(layout.columnWidths);
                }
                // Three flags follow the arrays, each an int where only 1 means true.
                layout.flagOne = parcel.readInt() == 1;
                layout.flagTwo = parcel.readInt() == 1;
                if (parcel.readInt() != 1) {
                    z = false;
                }
                layout.flagThree = z;
                // The extras list is read with Span2's class loader, so elements of that type can
                // be created.
                layout.extras = parcel.readArrayList(Span2.class.getClassLoader());
                return layout;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Snapshot[i];
            case 1:
                return new Header[i];
            case 2:
                return new Section[i];
            case 3:
                return new Tag2[i];
            case 4:
                return new Session[i];
            case 5:
                return new Message[i];
            case 6:
                return new IntentSenderRequest[i];
            case 7:
                return new Range[i];
            case 8:
                return new Frame[i];
            case 9:
                return new ParcelImpl[i];
            case 10:
                return new Span2[i];
            // Kind 11 and any unknown kind produce Layout arrays, matching createFromParcel.
            default:
                return new Layout[i];
        }
    }
}
