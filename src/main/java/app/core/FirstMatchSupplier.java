package app.core;

// kotlin Regex.findAll's first-match supplier: { find(input, 0) }
public final class FirstMatchSupplier implements Task {
    public final PatternMatcher matcher;
    public final CharSequence input;

    public FirstMatchSupplier(PatternMatcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public final Object execute() {
        return this.matcher.find(this.input, 0);
    }
}
