package app.core;

// A row of the code settings dialog's odds part (SettingsDialogs.ODDS_ITEMS): its title and subtitle.
public final class OddsItem {
    public final String title;
    public final String subtitle;

    public OddsItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
