/*
 * Parcelable search session that holds keywords, exclusions, header filters, a count, a query
 * string, suggestions and two item lists. writeToParcel flattens them in a fixed order, and the
 * CREATOR rebuilds the session from that data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Session implements Parcelable {
    public static final Parcelable.Creator<Session> CREATOR = new ParcelCreator(4);
    public ArrayList excludedKeywords;
    public ArrayList extraItems;
    public Header[] filters;
    public int count;
    public ArrayList items;
    public ArrayList keywords;
    public String query;
    public ArrayList suggestions;

    public @Override int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    public @Override void writeToParcel(Parcel out, int flags) {
        // A Parcel is read sequentially, so the reading side must consume the fields in exactly
        // this order.
        out.writeStringList(this.keywords);
        out.writeStringList(this.excludedKeywords);
        out.writeTypedArray(this.filters, flags);
        out.writeInt(this.count);
        out.writeString(this.query);
        out.writeStringList(this.suggestions);
        out.writeTypedList(this.items);
        out.writeTypedList(this.extraItems);
    }
}
