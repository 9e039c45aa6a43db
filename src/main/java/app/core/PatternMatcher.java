package app.core;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternMatcher implements Serializable {
   public final Pattern pattern;

   public PatternMatcher(String pattern, int options) {
      // 66 = CASE_INSENSITIVE | UNICODE_CASE
      Pattern compiled = Pattern.compile(pattern, 66);
      this.pattern = compiled;
   }

   public static MatchSequence findAll(PatternMatcher matcher, CharSequence input) {
      if (input.length() < 0) {
         throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
      }
      FirstMatchSupplier firstMatch = new FirstMatchSupplier(matcher, input);
      NextMatchFunction nextMatch = NextMatchFunction.INSTANCE;
      return new MatchSequence(firstMatch);
   }

   public static MatchResult find(PatternMatcher matcher, String input) {
      return matcher.find(input, 0);
   }

   public final boolean matches(String input) {
      return this.pattern.matcher(input).matches();
   }

   public final MatchResult find(CharSequence input, int startIndex) {
      Matcher matcher = this.pattern.matcher(input);
      return RegexMatcher.findMatch(matcher, startIndex, input);
   }

   public final boolean containsMatchIn(CharSequence input) {
      return this.pattern.matcher(input).find();
   }

   public final String replace(String input, String replacement) {
      String replaced = this.pattern.matcher(input).replaceAll(replacement);
      return replaced;
   }

   public final MatchResult matchEntire(String input) {
      Matcher matcher = this.pattern.matcher(input);
      if (!matcher.matches()) {
         return null;
      }
      return new MatchResult(matcher, input);
   }

   public final String replace(CharSequence input, ActionCallback transform) {
      int index = 0;
      MatchResult match = find(input, 0);
      if (match == null) {
         return input.toString();
      }
      int length = input.length();
      StringBuilder builder = new StringBuilder(length);
      do {
         builder.append(input, index, match.getRange().first);
         builder.append((CharSequence) transform.apply(match));
         index = match.getRange().last + 1;
         match = match.next();
      } while (index < length && match != null);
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
}
