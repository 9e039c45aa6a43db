package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// The play keywords of TextProcessor(12) and their rules. The keywords and rules were the app's hidden
// strings and are lost: the lists are empty and the lookups find nothing.
public final class Rules {
    public static final List markers = Collections.emptyList();
    public static final List keywords = Collections.emptyList();
    public static final Map minLengths = Collections.emptyMap();

    private Rules() {
    }

    public static String normalize(String text) {
        return text;
    }

    public static List extract(String text) {
        return Collections.emptyList();
    }

    // how many of the words occur in the text
    public static int countMatches(String text, List words) {
        int count = 0;
        for (Object word : words) {
            if (((String) word).length() > 0 && text.contains((String) word)) {
                count++;
            }
        }
        return count;
    }

    public static String lookup(String firstChar) {
        return null;
    }

    public static int requiredCount(String keyword) {
        return 0;
    }

    public static String findAnchor(String text) {
        return null;
    }
}
