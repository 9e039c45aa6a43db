package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that keeps the state of its superclass. */
public abstract class AbsSavedState implements Parcelable {
    /** An empty implementation, to be used when no {@link Parcelable} is needed. */
    public static final EmptyStateCreator EMPTY_STATE = new EmptyStateCreator();
    public final Parcelable superState;

    /**
     * Constructor used to make the {@link #EMPTY_STATE empty state}.
     *
     * <p>For non-empty super states, use {@link #AbsSavedState(Parcelable)}.
     */
    public AbsSavedState() {
        superState = null;
    }

    /**
     * Constructor for subclasses when calling super from {@link
     * Parcelable.Creator#createFromParcel(Parcel)}.
     */
    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    /** Constructor for subclasses to call. */
    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            Preconditions.throwIllegalArgument("superState must not be null");
            throw null;
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<AbsSavedState> CREATOR = new SavedStateCreator(0);
}
