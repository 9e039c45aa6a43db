package app.core;

// A row of the code settings dialog's options part (SettingsDialogs.OPTION_ITEMS): its title and subtitle.
public final class OptionItem {
    public final String title;
    public final String subtitle;

    public OptionItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
