package app.core;

import java.util.List;
import java.util.regex.Matcher;

// kotlin.text MatcherMatchResult: one match of a pattern in input.
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public final IntRange getRange() {
        return new IntRange(this.matcher.start(), this.matcher.end() - 1);
    }

    public final IntRange range() {
        return getRange();
    }

    public final String getValue() {
        return this.matcher.group();
    }

    public final String value() {
        return getValue();
    }

    public final String group() {
        return getValue();
    }

    public final List groupValues() {
        return new WrappedList(this.matcher);
    }

    public final List getGroupValues() {
        return groupValues();
    }

    public final List groups() {
        return groupValues();
    }

    public final List getGroups() {
        return groupValues();
    }

    public final RegexMatch next() {
        int end = this.matcher.end();
        int nextIndex = end + (end == this.matcher.start() ? 1 : 0);
        if (nextIndex > this.input.length()) {
            return null;
        }
        return PatternMatcher.findMatch(this.matcher.pattern().matcher(this.input), nextIndex, this.input);
    }
}
