package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

// RegexMatcher.buildDrawResult (nothing in the app calls it): a draw text of seven numbers 1..49 -> the per-ball JSON.
// Its separator pattern and every JSON key are hidden strings (RegexMatcher:416 and after): the empty pattern
// splits the text between every character, and all keys fall together as "", the last value written winning.
public class DrawResultTest {
    private static List keys(JsonObject json) {
        List out = new ArrayList();
        for (Iterator it = json.keys(); it.hasNext(); ) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void sevenOneDigitNumbersMakeADraw() {
        JsonObject draw = RegexMatcher.buildDrawResult(" 1 2 3 4 5 6 7 ");
        assertEquals(List.of(""), keys(draw));
        // the stats object, whose last value is the special ball's (7) tens digit
        assertEquals("0", draw.getObject("").getString("", null));
        assertEquals(draw.toString(), RegexMatcher.buildDrawResult("1234567").toString());
    }

    @Test
    public void otherTextsAreNoDraw() {
        // two-digit numbers split into fourteen one-digit parts
        assertNull(RegexMatcher.buildDrawResult("01 02 03 04 05 06 07"));
        assertNull(RegexMatcher.buildDrawResult("1 2 3 4 5 6"));
        // 0 is out of 1..49
        assertNull(RegexMatcher.buildDrawResult("1 2 3 4 5 6 0"));
    }
}
