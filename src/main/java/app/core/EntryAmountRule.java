/*
 * Immutable value holding the four text parts of an amount rule, with equality and hash taken over
 * all four so equal rules collapse in sets and maps. Every field must be non-null, since hashCode
 * and equals call methods on each of them and would throw NullPointerException otherwise.
 */
package app.core;

/**
 * 入账金额规则。
 */
public final class EntryAmountRule {

    public final String condition;

    public final String target;

    public final String rule;

    public final String formula;

    public EntryAmountRule(String condition, String target, String rule, String formula) {
        this.condition = condition;
        this.target = target;
        this.rule = rule;
        this.formula = formula;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EntryAmountRule(condition=");
        builder.append(condition);
        builder.append(", target=");
        builder.append(target);
        builder.append(", rule=");
        builder.append(rule);
        builder.append(", formula=");
        builder.append(formula);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in field order with multiplier 31; e.g. field hashes 1, 2, 3, 4
        // give ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap on int overflow.
        return ((condition.hashCode() * 31
                + target.hashCode()) * 31
                + rule.hashCode()) * 31
                + formula.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        EntryAmountRule that;

        if (this == other) {
            return true;

        } else if (!(other instanceof EntryAmountRule)) {
            return false;

        } else {
            that = (EntryAmountRule) other;

            // Compares field by field as text, so two separately built rules with the same four
            // strings are equal and hash alike.
            return condition.equals(that.condition) && target.equals(that.target) && rule.equals(that.rule) && formula.equals(that.formula);
        }
    }
}
