package app.core;

import kotlin.text.StringsKt;

// The number of a section separator line, three digits wide: ====002==== (SectionTextUtils)
public final class EntryCounter {
    // its companion, read by ReportFormatter before it numbers an entry
    public static final Holder SHARED = new Holder();

    private EntryCounter() {
    }

    public static String countText(int number) {
        return StringsKt.padStart(String.valueOf(number), 3, '0');
    }

    // An entry's order label from its ticket number (order_ticket_seq, PromptBuilder.buildRequest) or, where an entry
    // has none, from its place in the day's list (PromptBuilder.describeEntry, ReportJob kind 3, MainClickListener2's
    // segment editor). Any words the label carried around the number were hidden strings: the label is the number.
    public static String generateId(int number) {
        return countText(number);
    }

    // The number an order label carries (0 when it has none), sent back with a voided entry.
    public static int hashOf(String label) {
        Integer number = NumberParser.parseIntOrNull(digitsOf(label));
        return number != null ? number.intValue() : 0;
    }

    // A label as the segment editor's number search compares it: its number, or the label when it has none.
    public static String normalizeLabel(String label) {
        String digits = digitsOf(label);
        return digits.length() > 0 ? String.valueOf(hashOf(label)) : label;
    }

    // A label as the segment editor shows it.
    public static String displayLabel(String label) {
        return label;
    }

    private static String digitsOf(String label) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
