package app.core;

// The three options of the clear-business-data dialog (MenuClickListener action 4), as saved in the settings bundle.
public final class ClearOptions {
    public final boolean firstChecked;
    public final boolean secondChecked;
    public final boolean thirdChecked;

    public ClearOptions(boolean firstChecked, boolean secondChecked, boolean thirdChecked) {
        this.firstChecked = firstChecked;
        this.secondChecked = secondChecked;
        this.thirdChecked = thirdChecked;
    }

    public ClearOptions() {
        this(true, true, false);
    }
}
