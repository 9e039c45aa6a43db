package app.core;

import java.util.ArrayList;

// Cuts a bet line into the segments ContentFilter scores, at the play keywords. The keywords were hidden
// strings and are lost, so a line is one segment.
public final class KeywordIndexer {
    private KeywordIndexer() {
    }

    public static ArrayList index(String text) {
        ArrayList segments = new ArrayList();
        segments.add(text);
        return segments;
    }
}
