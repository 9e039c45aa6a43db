package app.core;

import java.util.List;

// A row of bet_lines: one parsed bet of an entry (RegexMatcher.loadBetLines/readBetLine, PromptBuilder.buildRequest,
// ReportFormatter).
public final class BetLine {
    public final String regionCode;
    public final String playType;
    public final String basePlayType;
    public final String targetKind;
    public final List targets;
    public final String targetAttr;
    public final String targetValue;
    public final String groupType;
    public final String settlePool;
    public final Integer betPosition;
    public final int amount;
    public final String sourceText;
    public final int seqInEntry;

    public BetLine(String regionCode, String playType, String basePlayType, String targetKind, List targets,
            String targetAttr, String targetValue, String groupType, String settlePool, Integer betPosition, int amount,
            String sourceText, int seqInEntry) {
        this.regionCode = regionCode;
        this.playType = playType;
        this.basePlayType = basePlayType;
        this.targetKind = targetKind;
        this.targets = targets;
        this.targetAttr = targetAttr;
        this.targetValue = targetValue;
        this.groupType = groupType;
        this.settlePool = settlePool;
        this.betPosition = betPosition;
        this.amount = amount;
        this.sourceText = sourceText;
        this.seqInEntry = seqInEntry;
    }

    // The line's fields under their column names, as BetSettler matches and caches them.
    public java.util.LinkedHashMap<String, Object> toMap() {
        java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("region_code", regionCode);
        map.put("play_type", playType);
        map.put("base_play_type", basePlayType);
        map.put("target_kind", targetKind);
        map.put("targets", targets);
        map.put("target_attr", targetAttr);
        map.put("target_value", targetValue);
        map.put("group_type", groupType);
        map.put("settle_pool", settlePool);
        map.put("position", betPosition);
        map.put("amount", amount);
        map.put("source_text", sourceText);
        return map;
    }

    @Override
    public String toString() {
        return "BetLine(regionCode=" + regionCode + ", playType=" + playType + ", targets=" + targets + ", amount=" + amount
                + ", seqInEntry=" + seqInEntry + ")";
    }
}
