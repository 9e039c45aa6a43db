/*
 * Immutable value holder for one play index entry: name, category, rule, alias list, priority and
 * two flags. equals compares every field, and hashCode folds them in declaration order with
 * multiplier 31.
 */
package app.core;

import java.util.List;

public final class PlayIndexItem {

    /**
     * Item name. Required.
     */
    public final String name;

    /**
     * Optional category.
     */
    public final String category;

    public final PlayIndexRule rule;

    /**
     * equals calls aliases.equals directly, so this list must be non-null, and element order
     * counts as it does for List.equals.
     */
    public final List aliases;

    public final int priority;

    public final boolean settlement;

    public final boolean noSplit;

    /**
     * Stores each argument as given with no checks. The aliases list is kept by reference, so
     * later changes to it show up in equals, hashCode and toString.
     */
    public PlayIndexItem(String name, String category, PlayIndexRule rule,
                         List aliases, int priority, boolean settlement, boolean noSplit) {
        this.name = name;
        this.category = category;
        this.rule = rule;
        this.aliases = aliases;
        this.priority = priority;
        this.settlement = settlement;
        this.noSplit = noSplit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayIndexItem)) return false;
        PlayIndexItem that = (PlayIndexItem) other;
        // name, category and rule go through the null-safe helper. aliases, priority and both
        // flags are compared directly.
        return ObjectUtils.equalsNullSafe(this.name, that.name)
                && ObjectUtils.equalsNullSafe(this.category, that.category)
                && ObjectUtils.equalsNullSafe(this.rule, that.rule)
                && this.aliases.equals(that.aliases)
                && this.priority == that.priority
                && this.settlement == that.settlement
                && this.noSplit == that.noSplit;
    }

    @Override
    public int hashCode() {
        // name is dereferenced, so it must be non-null here. A null category or rule contributes 0
        // instead.
        int result = name.hashCode() * 31;
        result = (result + (category == null ? 0 : category.hashCode())) * 31;
        result = (result + (rule != null ? rule.hashCode() : 0)) * 31;
        result = CommonUtils.hashCombineList(aliases, result, 31);
        // Folds priority, then settlement, each with multiplier 31. noSplit is added last with no
        // further multiply.
        result = CommonUtils.hashCombineBoolean(CommonUtils.hashCombine(priority, result, 31), 31, settlement);
        return Boolean.hashCode(noSplit) + result;
    }

    @Override
    public String toString() {
        // Renders all seven fields in declaration order, e.g. PlayIndexItem(name=...,
        // category=..., ..., noSplit=false).
        return CommonUtils.buildFive("PlayIndexItem(name=", name,
                ", category=", category, ", rule=")
                .append(rule).append(", aliases=").append(aliases)
                .append(", priority=").append(priority)
                .append(", settlement=").append(settlement)
                .append(", noSplit=").append(noSplit).append(")").toString();
    }
}
