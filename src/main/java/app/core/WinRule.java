/*
 * Immutable rule record for computing a win: calculation type, match target, hit rule, odds field,
 * formula, and optional grouping and play details. Equality and hashing cover all ten fields and
 * treat the optional ones as nullable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** 中奖规则数据模型。 */
public final class WinRule {

    public final String calcType;
    public final String matchTarget;
    public final String hitRule;
    public final String oddsField;
    public final String formula;
    public final String hitCountRule;
    public final Integer groupSize;
    public final String totalGroups;
    public final String hitGroupCount;
    public final String play;

    public WinRule(String calcType, String matchTarget, String hitRule, String oddsField, String formula, String hitCountRule, Integer groupSize, String totalGroups, String hitGroupCount, String play) {
        // Only oddsField is null-checked; null there throws NullPointerException before any field
        // is assigned.
        oddsField.getClass();
        this.calcType = calcType;
        this.matchTarget = matchTarget;
        this.hitRule = hitRule;
        this.oddsField = oddsField;
        this.formula = formula;
        this.hitCountRule = hitCountRule;
        this.groupSize = groupSize;
        this.totalGroups = totalGroups;
        this.hitGroupCount = hitGroupCount;
        this.play = play;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WinRule)) return false;
        WinRule that = (WinRule) o;
        // calcType, matchTarget, hitRule and formula are compared with equals called on this
        // instance's values; the rest use Intrinsics.areEqual, which accepts null on both sides.
        return calcType.equals(that.calcType) && matchTarget.equals(that.matchTarget) && hitRule.equals(that.hitRule) && Intrinsics.areEqual(oddsField, that.oddsField) && formula.equals(that.formula) && Intrinsics.areEqual(hitCountRule, that.hitCountRule) && Intrinsics.areEqual(groupSize, that.groupSize) && Intrinsics.areEqual(totalGroups, that.totalGroups) && Intrinsics.areEqual(hitGroupCount, that.hitGroupCount) && Intrinsics.areEqual(play, that.play);
    }

    @Override
    public final int hashCode() {
        // The first five fields are folded through CommonUtils.hashCombineString with multiplier
        // 31. The five optional fields then each add their hash, or 0 when null, with a multiply
        // by 31 between each pair.
        var hash = calcType.hashCode() * 31;
        hash = CommonUtils.hashCombineString(hash, 31, matchTarget);
        hash = CommonUtils.hashCombineString(hash, 31, hitRule);
        hash = CommonUtils.hashCombineString(hash, 31, oddsField);
        hash = CommonUtils.hashCombineString(hash, 31, formula);
        // Example: with all five optional fields null, each adds 0 and only the four multiplies
        // apply, so the result is the hash after formula times 31^4 = 923521.
        hash += (hitCountRule == null ? 0 : hitCountRule.hashCode());
        hash *= 31;
        hash += (groupSize == null ? 0 : groupSize.hashCode());
        hash *= 31;
        hash += (totalGroups == null ? 0 : totalGroups.hashCode());
        hash *= 31;
        hash += (hitGroupCount == null ? 0 : hitGroupCount.hashCode());
        hash *= 31;
        hash += (play == null ? 0 : play.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // Prints all ten fields in declaration order; a null optional field appears as the text
        // null.
        StringBuilder builder = new StringBuilder()
            .append("WinRule(calcType=").append(calcType)
            .append(", matchTarget=").append(matchTarget)
            .append(", hitRule=").append(hitRule)
            .append(", oddsField=").append(oddsField)
            .append(", formula=").append(formula)
            .append(", hitCountRule=").append(hitCountRule)
            .append(", groupSize=").append(groupSize)
            .append(", totalGroups=").append(totalGroups)
            .append(", hitGroupCount=").append(hitGroupCount)
            .append(", play=").append(play)
            .append(')');
        return builder.toString();
    }

}
