package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

// kotlin Regex.findAll result: generateSequence(first match, RegexMatch::next)
public final class MatchSequence implements Sequence {
    public final Task firstMatch;

    public MatchSequence(Task firstMatch) {
        this.firstMatch = firstMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
