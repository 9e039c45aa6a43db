package app.core;

import java.util.List;

// One count-list rule of TextStep(27): its pattern, the numbers it allows, its words and how a number is written
public final class SearchRule {
    public final PatternMatcher pattern;
    public final IntRange bounds;
    public final List words;
    public final ActionCallback mapper;

    public SearchRule(PatternMatcher pattern, IntRange bounds, List words, ActionCallback mapper) {
        this.pattern = pattern;
        this.bounds = bounds;
        this.words = words;
        this.mapper = mapper;
    }
}
