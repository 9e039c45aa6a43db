/*
 * Wraps a compiled java.util.regex Pattern with Kotlin-Regex-style operations: whole-input tests,
 * finding one or all matches, anchored matching at an index, replacing and splitting. Each
 * operation creates a fresh Matcher from the shared Pattern. Results are RegexMatch objects built
 * from the Matcher that found them. The transforming replace walks matches through
 * RegexMatch.next, and findAll returns a MatchSequence seeded by a FirstMatchSupplier for the
 * input.
 */
package app.core;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class PatternMatcher implements Serializable {
   public final Pattern pattern;

   public PatternMatcher(String pattern, int options) {
      Pattern compiled = Pattern.compile(pattern, options);
      this.pattern = compiled;
   }

   public static MatchSequence findAll(PatternMatcher matcher, CharSequence input) {
      if (input.length() < 0) {
         throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
      }
      FirstMatchSupplier firstMatch = new FirstMatchSupplier(matcher, input);
      MatchIterator nextMatch = MatchIterator.INSTANCE;
      return new MatchSequence(firstMatch);
   }

   public static RegexMatch find(PatternMatcher matcher, String input) {
      // Searches from the start of the input.
      return matcher.find(input, 0);
   }

   public final boolean matches(String input) {
      // The whole input must match, unlike containsMatchIn, which succeeds on any matching
      // substring.
      return this.pattern.matcher(input).matches();
   }

   public final RegexMatch find(CharSequence input, int startIndex) {
      Matcher matcher = this.pattern.matcher(input);
      return findMatch(matcher, startIndex, input);
   }

   public final boolean containsMatchIn(CharSequence input) {
      return this.pattern.matcher(input).find();
   }

   public final String replace(String input, String replacement) {
      // The replacement uses Matcher syntax, so dollar signs and backslashes in it are treated as
      // group references and escapes.
      String replaced = this.pattern.matcher(input).replaceAll(replacement);
      return replaced;
   }

   public final String replaceFirst(CharSequence input, String replacement) {
      return this.pattern.matcher(input).replaceFirst(replacement);
   }

   public final RegexMatch matchEntire(String input) {
      Matcher matcher = this.pattern.matcher(input);
      if (!matcher.matches()) {
         return null;
      }
      return new RegexMatch(matcher, input);
   }

   /**
    * Copies the text between matches and appends transform's result for each match. For example,
    * input "a1b22" with pattern \d+ builds "a" + t("1") + "b" + t("22").
    */
   public final String replace(CharSequence input, ActionCallback transform) {
      int index = 0;
      RegexMatch match = find(input, 0);
      if (match == null) {
         return input.toString();
      }
      int length = input.length();
      StringBuilder builder = new StringBuilder(length);
      do {
         builder.append(input, index, match.getRange().first);
         builder.append((CharSequence) transform.invoke(match));
         // The match range's last index is inclusive, so copying resumes one past it.
         index = match.getRange().last + 1;
         match = match.next();
      } while (index < length && match != null);
      // Appends whatever text follows the final match.
      if (index < length) {
         builder.append(input, index, length);
      }
      return builder.toString();
   }

   @Override
   public final String toString() {
      String text = this.pattern.toString();
      return text;
   }

   public PatternMatcher(String pattern) {
      Pattern compiled = Pattern.compile(pattern);
      this.pattern = compiled;
   }

   // kotlin Regex findNext: the match at or after from, or null
   public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
      // find(from) resets the matcher and searches from that index onward. It throws if from is
      // outside the input.
      if (!matcher.find(from)) {
         return null;
      }
      return new RegexMatch(matcher, input);
   }

   // kotlin Regex.matchAt: a match that starts exactly at index
   public final RegexMatch matchAt(CharSequence input, int index) {
      // The region starts at index. Transparent bounds let lookbehinds see text before it, and
      // with anchoring bounds off, ^ does not match at index merely because the region starts
      // there.
      Matcher matcher = this.pattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(index, input.length());
      // lookingAt requires the match to begin at the region start but not to reach its end.
      if (!matcher.lookingAt()) {
         return null;
      }
      return new RegexMatch(matcher, input);
   }

   // kotlin Regex.splitToSequence(input)
   public static Sequence split(PatternMatcher matcher, CharSequence input) {
      // A limit of 0 in Kotlin's splitToSequence means no limit on the number of pieces.
      return new Regex(matcher.pattern).splitToSequence(input, 0);
   }
}
