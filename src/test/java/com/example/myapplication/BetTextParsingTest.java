package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.SectionTextUtils;
import o.QueryEngine;

/**
 * Bet text parsing through o.QueryEngine as the app calls it (PromptBuilder.buildRequest parses each section with
 * QueryEngine.parseText; ConfigStore.buildSuggestions splits the sections with SectionTextUtils first). Every bet
 * text runs into hidden strings: ContentFilter's static block decrypts its regex separator from data {126} with no
 * key (ContentFilter.java:30), StringFogImpl throws
 * ArrayIndexOutOfBoundsException there and the class never initializes, so every parse that scores a segment fails
 * with it: ExceptionInInitializerError the first time in a JVM, NoClassDefFoundError carrying it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class BetTextParsingTest {

    private static void assertContentFilterHidden(Throwable thrown) {
        Throwable init = thrown instanceof NoClassDefFoundError ? thrown.getCause() : thrown;
        assertTrue(String.valueOf(thrown), init instanceof ExceptionInInitializerError);
        Throwable cause = init.getCause();
        if (cause != null) {
            assertTrue(cause instanceof ArrayIndexOutOfBoundsException);
            boolean atContentFilter = false;
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getClassName().equals("app.core.ContentFilter") && frame.getMethodName().equals("<clinit>")) {
                    atContentFilter = frame.getLineNumber() == 30;
                    break;
                }
            }
            assertTrue(atContentFilter);
        } else {
            assertTrue(thrown.getMessage().contains("app.core.ContentFilter"));
            assertTrue(init.getMessage().contains("ArrayIndexOutOfBoundsException"));
        }
    }

    @Test
    public void twoLinesWithTotal() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // three numbers at 10 each, then the declared total
        String text = "01 02 03\u5404 10\n\u603b 30";
        assertContentFilterHidden(assertThrows(LinkageError.class, () -> QueryEngine.parseText(text)));
    }

    @Test
    public void multiSection() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String text = "01\u5404 10\n====002====\n02\u5404 20";
        // the separator pattern is a hidden string (SectionTextUtils.java:14): it recognizes no separator line,
        // so the text stays one section
        List sections = SectionTextUtils.splitSections(text);
        assertEquals(1, sections.size());
        assertEquals(text, sections.get(0));
        assertContentFilterHidden(assertThrows(LinkageError.class, () -> QueryEngine.parseText((String) sections.get(0))));
    }

    @Test
    public void blankLineBetweenSectionsIsRefused() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // the hidden separator pattern is empty: it matches the blank line, which has no group 1 to read
        // (SectionTextUtils.java:100), so the split refuses the text
        assertThrows(IndexOutOfBoundsException.class,
                () -> SectionTextUtils.splitSections("01\u5404 10\n\n====002====\n02\u5404 20"));
    }
}
