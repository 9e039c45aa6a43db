/*
 * Saves a Parcelable alongside a superclass saved state, writing and reading both through a Parcel
 * in the same order. CREATOR rebuilds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class ParcelableHolder extends AbsSavedState {
   public static final Parcelable.Creator<ParcelableHolder> CREATOR = new SavedStateCreator(1);
   public Parcelable parcelable;

   public ParcelableHolder(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // A null loader falls back to the RecyclerView LayoutManager class loader. The field is read
      // after the super state, matching the write order in writeToParcel.
      this.parcelable = parcel.readParcelable(loader == null ? RecyclerView.LayoutManager.class.getClassLoader() : loader);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Written after the super state; swapping the order would break reading in the parcel
      // constructor.
      parcel.writeParcelable(this.parcelable, 0);
   }

   /**
    * Leaves parcelable null until a caller assigns it.
    */
   public ParcelableHolder(Parcelable superState) {
      super(superState);
   }
}
