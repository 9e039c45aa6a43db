/*
 * Parcelable value that holds an IntentSender, a fill-in Intent, a flags mask and flag values.
 * writeToParcel writes the sender, then the intent, then the mask, then the values. The creator
 * built with ParcelCreator(6) must read them back in that same order.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(6);
    public final Intent fillInIntent;
    public final int flagValues;
    public final int flagsMask;
    public final IntentSender intentSender;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagValues = flagValues;
    }

    @Override
    public final int describeContents() {
        // No special contents are reported, so this returns 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // A null parcel throws here before anything is written.
        out.getClass();
        out.writeParcelable(this.intentSender, flags);
        out.writeParcelable(this.fillInIntent, flags);
        out.writeInt(this.flagsMask);
        out.writeInt(this.flagValues);
    }
}
