package app.core;

public final class StatsRefresher {
    // every region's statistics are rebuilt
    public static void refresh() {
        HandlerRegistry.registerAll(DefaultLicense.INSTANCE);
    }
}
