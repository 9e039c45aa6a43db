package app.core;

// resolves a play name of a parsed part to its canonical name. The alias table was one of the app's
// hidden word lists and is lost (Config's tables are empty): no name resolves.
public final class NameResolver {
    private NameResolver() {
    }

    public static ResolvedName resolve(String name) {
        return new ResolvedName(name, false);
    }
}
