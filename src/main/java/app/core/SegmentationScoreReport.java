package app.core;

import java.util.List;

// ContentFilter.analyze's scoring of a bet text's segments
public final class SegmentationScoreReport {
    public final String rawText;
    public final List tokens;
    public final List fragmentScores;
    public final int accuracyScore;
    public final int minFragmentScore;
    public final int dictBoost;
    public final int penalty;
    public final int score;
    public final int threshold;
    public final boolean blocked;
    public final List reasons;

    public SegmentationScoreReport(String rawText, List tokens, List fragmentScores, int accuracyScore, int minFragmentScore, int dictBoost, int penalty, int score, int threshold, boolean blocked, List reasons) {
        this.rawText = rawText;
        this.tokens = tokens;
        this.fragmentScores = fragmentScores;
        this.accuracyScore = accuracyScore;
        this.minFragmentScore = minFragmentScore;
        this.dictBoost = dictBoost;
        this.penalty = penalty;
        this.score = score;
        this.threshold = threshold;
        this.blocked = blocked;
        this.reasons = reasons;
    }
}
