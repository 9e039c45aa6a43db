/*
 * Splits a character sequence into lines lazily, treating \n, \r and the pair \r\n as line breaks
 * and returning each line without its break. hasNext finds the end of the next line and caches it
 * in the fields, so repeated hasNext calls do not scan again. next consumes that cached line and
 * moves past its break. The iterator is read-only.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence text;
    // 0 = next line not looked up yet, 1 = next line ready, 2 = no more lines
    public int state;
    /**
     * Exclusive end index of the line found by hasNext.
     */
    public int nextEnd;
    /**
     * Length of the break after the cached line: 2 for \r\n, 1 for a single \n or \r, -1 when the
     * line runs to the end; the -1 makes the following hasNext report no more lines.
     */
    public int delimiterLength;
    /**
     * Start index of the next line not yet returned.
     */
    public int nextStart;

    public LineIterator(CharSequence charSequence) {
        // Fails fast with NullPointerException on a null sequence.
        charSequence.getClass();
        this.text = charSequence;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        int delimiterLength = this.delimiterLength;
        // Assumes a two-character \r\n break until the scan shows otherwise.
        int newDelimiterLength = 2;
        if (delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int end = charSequence.length();
        int index = this.nextStart;
        int length = charSequence.length();
        while (true) {
            // A line is reported even when the scan starts at the end, so empty text yields one
            // empty line and text ending in a break yields a final empty line.
            if (index >= length) {
                // last line: no delimiter follows
                newDelimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // Example: in 'a\r\nb' the scan stops at index 1 on a \r followed by \n, so the break
            // length stays 2 and the next line starts at 3.
            if (charAt != '\r' || (next = index + 1) >= charSequence.length() || charSequence.charAt(next) != '\n') {
                newDelimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = newDelimiterLength;
        this.nextEnd = end;
        return true;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            this.state = 0;
            int end = this.nextEnd;
            int start = this.nextStart;
            // After the last line delimiterLength is -1, so nextStart moves back by one; it is not
            // read again because hasNext stops on the negative length.
            this.nextStart = this.delimiterLength + end;
            return this.text.subSequence(start, end).toString();
        }
        throw new NoSuchElementException();
    }
}
