/*
 * Turns free-text lines into tallies: counts per number, counts per text key and a running total,
 * using character sets, decoded patterns and tables from Config and Dictionaries. analyzeText
 * splits the input on newlines, sets aside lines that declare a total, merges a number line with a
 * following marker line through parseFragments, and passes each piece to countEntry with one
 * shared Tally. countEntry tries a fixed sequence of readings for an entry. It either writes to
 * the Tally through addNumbers, addWeighted or direct text-count updates, or expands the entry
 * into unit-plus-amount strings and calls itself on each one. The static fields are filled once at
 * class initialization and read throughout, and mergeResults adds up several ProcessResult values.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.builders.ListBuilder;

/**
 * Holds only static state and static methods; no instance members are declared.
 */
public abstract class PinyinConverter {
   /**
    * Characters whose one-character string is a key of Config.letterTable. This is the accepted
    * alphabet for letter groups in expandSuffixGroup, expandCharGroup and the letter branches of
    * countEntry.
    */
   public static final Set initials;
   /**
    * countEntry searches for this anywhere in a body. Its first group selects the key prefix,
    * replaced through Dictionaries.aliasMap when an alias exists.
    */
   public static final PatternMatcher initialPattern;
   /**
    * countEntry uses this only when the match begins at index 0 of the body. Group 1 becomes the
    * prefix joined to each matched group-table key.
    */
   public static final PatternMatcher finalPattern;
   /**
    * Also honoured only at index 0. When group 1 equals a decoded value, countEntry reads the rest
    * of the core as single letters or as numbers.
    */
   public static final PatternMatcher tailPattern;
   /**
    * Group values from finalPattern for which countEntry keeps the body as one canonical text key
    * instead of splitting it per group key.
    */
   public static final Set vowelSet;
   /**
    * Substrings that make countEntry count the whole body as a text entry. This check runs before
    * any prefix handling.
    */
   public static final List ambiguousList;
   /**
    * Refers to Config.finalChars. finalSet below is the same set object, so both names always
    * report the same membership.
    */
   public static final Set consonantChars;
   public static final Set leadingSet;
   public static final Set finalSet;
   /**
    * Built from an empty array here, so membership tests against it find nothing. splitSyllables
    * consults it alongside leadingSet and finalSet.
    */
   public static final Set toneChars;
   /**
    * Maps a character to the number list that Config.initialValues gives its one-character key.
    * countEntry concatenates these lists when every letter of a core is a key here.
    */
   public static final LinkedHashMap initialMap;
   /**
    * Built the same way from Config.finalValues. countEntry tries it after initialMap fails.
    */
   public static final LinkedHashMap finalMap;

   static {
      // Only single-character keys are kept, because the set stores Character values and
      // TextUtils2.single expects a one-character string.
      Iterable letterKeys = Config.letterTable.keySet();
      ArrayList singleLetters = new ArrayList<>();
      for (Object key : letterKeys) {
         if (((String) key).length() == 1) {
            singleLetters.add(key);
         }
      }
      // The list is presized from the filtered keys before each one-character string is converted
      // to its Character.
      int capacity = CollectionUtils.capacityFor(singleLetters, 10);
      ArrayList letterChars = new ArrayList<>(capacity);
      int count = singleLetters.size();
      int index = 0;
      while (index < count) {
         Object letter = singleLetters.get(index);
         index++;
         letterChars.add(Character.valueOf(TextUtils2.single((String) letter)));
      }
      initials = ListOps.toSet(letterChars);
      StringFogImpl fog = StringFogDecoder.fogImpl;
      // The three patterns are compiled once here from decoded text and shared by all countEntry
      // calls.
      initialPattern = new PatternMatcher(fog.decrypt(new byte[]{}, new byte[]{}));
      finalPattern = new PatternMatcher(fog.decrypt(new byte[]{}, new byte[]{}));
      tailPattern = new PatternMatcher(fog.decrypt(new byte[]{}, new byte[]{}));
      vowelSet = SetsKt.setOf(new String[]{
            fog.decrypt(new byte[]{}, new byte[]{}),
            fog.decrypt(new byte[]{}, new byte[]{}),
            fog.decrypt(new byte[]{}, new byte[]{})});
      ambiguousList = Lists.listOf(new String[]{
            fog.decrypt(new byte[]{}, new byte[]{}),
            fog.decrypt(new byte[]{}, new byte[]{})});
      consonantChars = Config.finalChars;
      leadingSet = Config.leadingChars;
      finalSet = consonantChars;
      toneChars = SetsKt.setOf(new Character[]{});
      Map initialValues = Config.initialValues;
      // Two passes: first Config.initialValues is filtered to one-character keys, then the entries
      // are rekeyed by Character so countEntry can look them up directly with charAt results.
      LinkedHashMap singleInitials = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) initialValues.entrySet()) {
         if (((String) entry.getKey()).length() == 1) {
            singleInitials.put(entry.getKey(), entry.getValue());
         }
      }
      LinkedHashMap initialsByChar = new LinkedHashMap<>(MapCapacity.mapCapacity(singleInitials.size()));
      for (Map.Entry entry : (Set<Map.Entry>) singleInitials.entrySet()) {
         initialsByChar.put(TextUtils2.single((CharSequence) entry.getKey()), entry.getValue());
      }
      initialMap = initialsByChar;
      // Repeats the initialMap construction for Config.finalValues. Entries whose keys are longer
      // than one character are dropped.
      Map finalValues = Config.finalValues;
      LinkedHashMap singleFinals = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) finalValues.entrySet()) {
         if (((String) entry.getKey()).length() == 1) {
            singleFinals.put(entry.getKey(), entry.getValue());
         }
      }
      LinkedHashMap finalsByChar = new LinkedHashMap<>(MapCapacity.mapCapacity(singleFinals.size()));
      for (Map.Entry entry : (Set<Map.Entry>) singleFinals.entrySet()) {
         finalsByChar.put(TextUtils2.single((CharSequence) entry.getKey()), entry.getValue());
      }
      finalMap = finalsByChar;
   }

   /**
    * Trims the text and applies one decoded pattern with a decoded replacement; the pattern is
    * recompiled on each call. splitSyllables and expandSyllable use it before their letter checks.
    */
   public static String normalize(String text) {
      StringFogImpl fog = StringFogDecoder.fogImpl;
      String regex = fog.decrypt(new byte[]{}, new byte[]{});
      Pattern pattern = Pattern.compile(regex);
      String trimmed = TextUtils2.trim(text).toString();
      String replacement = fog.decrypt(new byte[]{}, new byte[]{});
      return pattern.matcher(trimmed).replaceAll(replacement);
   }

   /**
    * Returns the distinct digits 0 to 9 in the order first seen, or null when the text is blank,
    * yields nothing, or holds a value outside 0 to 9. With plainDigits and a whole-text match,
    * each character is read by Lists.digitValue; otherwise the numbers come from regex matches.
    */
   public static ArrayList parseDigitList(String text, boolean plainDigits) {
      String trimmed = TextUtils2.trim(text).toString();
      if (trimmed.length() != 0) {
         if (plainDigits) {
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            // On the plain path the method returns inside this block whatever happens, so a text
            // the pattern accepts never reaches the regex scan below.
            if (pattern.matcher(trimmed).matches()) {
               ArrayList digits = new ArrayList<>();
               Set seen = new LinkedHashSet<>();
               int length = trimmed.length();
               for (int i = 0; i < length; i++) {
                  int digit = Lists.digitValue(trimmed.charAt(i));
                  // One bad character rejects the whole text instead of being skipped;
                  // parseDigitListLoose differs here.
                  if (digit < 0 || digit >= 10) {
                     return null;
                  }
                  // Duplicates are dropped but order is kept: if digitValue gives 3, 1, 3, the
                  // list is [3, 1].
                  if (!seen.contains(digit)) {
                     seen.add(digit);
                     digits.add(Integer.valueOf(digit));
                  }
               }
               if (!digits.isEmpty()) {
                  return digits;
               }
               return null;
            }
         }
         ArrayList digits = new ArrayList<>();
         Set seen = new LinkedHashSet<>();
         String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
         MatchSequence matches = PatternMatcher.findAll(new PatternMatcher(regex), trimmed);
         MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
         while (iterator.hasNext()) {
            RegexMatch match = (RegexMatch) iterator.next();
            // The pattern has two alternative capture groups. Group 1 is read first, and group 2
            // is used when group 1 matched empty.
            CharSequence group = (CharSequence) ((WrappedList) match.groupValues()).get(1);
            if (group.length() == 0) {
               group = (String) ((WrappedList) match.groupValues()).get(2);
            }
            // A group that does not parse as an int, or a value of 10 or more, voids the entire
            // result instead of being skipped.
            Integer number = NumberParser.parseIntOrNull((String) group);
            if (number == null) {
               return null;
            }
            int value = number;
            if (value < 0 || value >= 10) {
               return null;
            }
            if (!seen.contains(number)) {
               seen.add(number);
               digits.add(number);
            }
         }
         if (!digits.isEmpty()) {
            return digits;
         }
      }
      // Reached for blank text and for a scan that found no match.
      return null;
   }

   /**
    * Expands a text naming several units with a shared suffix into unit-plus-amount strings, which
    * countEntry recounts one by one. Without strict, the whole cleaned text is first tried as a
    * digit list, then a loose digit list, then a number list. After that the suffix dictionaries
    * are tried in a fixed order, and the first dictionary whose suffix ends the text decides the
    * reading. Returns null when nothing applies.
    */
   public static ArrayList expandSuffixGroup(int amount, String text, boolean strict) {
      String cleaned = removeNoise(text);
      if (cleaned.length() != 0) {
         int index = 0;
         // The whole-text readings are skipped in strict mode, so strict input must end with one
         // of the dictionary suffixes to expand.
         if (!strict) {
            ArrayList expanded;
            if (cleaned.length() != 0) {
               StringFogImpl fog = StringFogDecoder.fogImpl;
               String regex = fog.decrypt(new byte[]{}, new byte[]{});
               Pattern pattern = Pattern.compile(regex);
               ArrayList digits;
               // The pattern guards parseDigitList, which with plainDigits false takes its values
               // from regex matches. Digits [3, 7] with amount 5 give 35 and 75.
               if (pattern.matcher(cleaned).matches() && (digits = parseDigitList(cleaned, false)) != null && !digits.isEmpty()) {
                  expanded = new ArrayList<>(CollectionUtils.capacityFor(digits, 10));
                  int size = digits.size();
                  int position = 0;
                  while (position < size) {
                     Object digit = digits.get(position);
                     position++;
                     expanded.add(((Number) digit).intValue() + "" + amount);
                  }
               } else {
                  String looseRegex = fog.decrypt(new byte[]{}, new byte[]{});
                  Pattern loosePattern = Pattern.compile(looseRegex);
                  ArrayList looseDigits;
                  if (loosePattern.matcher(cleaned).matches() && (looseDigits = parseDigitListLoose(cleaned, false)) != null && !looseDigits.isEmpty()) {
                     expanded = new ArrayList<>(CollectionUtils.capacityFor(looseDigits, 10));
                     int size = looseDigits.size();
                     int position = 0;
                     while (position < size) {
                        Object digit = looseDigits.get(position);
                        position++;
                        expanded.add(((Number) digit).intValue() + "" + amount);
                     }
                  } else {
                     String numberRegex = fog.decrypt(new byte[]{}, new byte[]{});
                     Pattern numberPattern = Pattern.compile(numberRegex);
                     List numbers;
                     // Each value from Config.findNumbers becomes its Config.pinyinOf name, a
                     // space and the amount; 12 with amount 5 gives pinyinOf(12) followed by a
                     // space and 5.
                     if (numberPattern.matcher(cleaned).matches() && !(numbers = Config.findNumbers(cleaned)).isEmpty()) {
                        expanded = new ArrayList<>(CollectionUtils.capacityFor(numbers, 10));
                        Iterator iterator = numbers.iterator();
                        while (iterator.hasNext()) {
                           expanded.add(Config.pinyinOf(((Number) iterator.next()).intValue()) + " " + amount);
                        }
                     } else {
                        expanded = null;
                     }
                  }
               }
            } else {
               expanded = null;
            }
            // A null from the whole-text attempts falls through to the suffix dictionaries below.
            if (expanded != null) {
               return expanded;
            }
         }
         // findSuffix returns the head before the suffix. The first suffix that ends the text
         // wins, in the order findSuffix sorts them.
         Pair initialSplit = findSuffix(cleaned, Dictionaries.initialSuffixes);
         if (initialSplit != null) {
            ArrayList chars = charsInSet((String) initialSplit.first, PinyinConverter.initials);
            // A head with a character outside the set makes the whole expansion null, and the
            // later dictionaries are not tried.
            if (chars == null) {
               return null;
            }
            // Each distinct letter of the head becomes the letter plus the amount: head ab with
            // amount 5 gives a5 and b5.
            if (!chars.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(chars, 10));
               int size = chars.size();
               // index starts at 0 here and is shared by the branches below; every branch that
               // uses it returns after its loop.
               while (index < size) {
                  Object letter = chars.get(index);
                  index++;
                  result.add("" + ((Character) letter).charValue() + amount);
               }
               return result;
            }
         }
         // The same reading against consonantChars. It is reached only when no initial suffix
         // matched.
         Pair consonantSplit = findSuffix(cleaned, Dictionaries.consonantSuffixes);
         if (consonantSplit != null) {
            ArrayList chars = charsInSet((String) consonantSplit.first, consonantChars);
            if (chars == null) {
               return null;
            }
            if (!chars.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(chars, 10));
               int size = chars.size();
               while (index < size) {
                  Object letter = chars.get(index);
                  index++;
                  result.add("" + ((Character) letter).charValue() + amount);
               }
               return result;
            }
         }
         // Heads before a vowel suffix are checked against Config.leadingChars, the same set as
         // leadingSet.
         Set leadingChars = Config.leadingChars;
         Pair vowelSplit = findSuffix(cleaned, Dictionaries.vowelSuffixes);
         if (vowelSplit != null) {
            ArrayList chars = charsInSet((String) vowelSplit.first, leadingChars);
            if (chars == null) {
               return null;
            }
            if (!chars.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(chars, 10));
               int size = chars.size();
               while (index < size) {
                  Object letter = chars.get(index);
                  index++;
                  result.add("" + ((Character) letter).charValue() + amount);
               }
               return result;
            }
         }
         Pair digitSplit = findSuffix(cleaned, Dictionaries.digitSuffixes);
         if (digitSplit != null) {
            // Digit heads go through parseDigitList with plainDigits true. A null or empty result
            // moves on to the next dictionary instead of failing the whole method, unlike the
            // letter branches.
            ArrayList digits = parseDigitList((String) digitSplit.first, true);
            if (digits != null && !digits.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(digits, 10));
               int size = digits.size();
               while (index < size) {
                  Object digit = digits.get(index);
                  index++;
                  result.add(((Number) digit).intValue() + "" + amount);
               }
               return result;
            }
         }
         Pair looseSplit = findSuffix(cleaned, Dictionaries.looseDigitSuffixes);
         if (looseSplit != null) {
            // The loose parser keeps values of 10 and above, so this branch can emit entries such
            // as 125 for number 12 with amount 5.
            ArrayList digits = parseDigitListLoose((String) looseSplit.first, true);
            if (digits != null && !digits.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(digits, 10));
               int size = digits.size();
               while (index < size) {
                  Object digit = digits.get(index);
                  index++;
                  result.add(((Number) digit).intValue() + "" + amount);
               }
               return result;
            }
         }
         // A number head must be non-empty. A head the decoded pattern accepts is read character
         // by character; any other head goes through Config.findNumbers.
         Pair numberSplit = findSuffix(cleaned, Dictionaries.numberSuffixes);
         if (numberSplit != null) {
            String head = TextUtils2.trim((String) numberSplit.first).toString();
            ArrayList numbers;
            // The labeled blocks encode the outcomes: break found keeps numbers, while break
            // invalid or falling through sets numbers to null.
            found: {
               invalid: {
                  if (head.length() != 0) {
                     numbers = new ArrayList<>();
                     LinkedHashSet seen = new LinkedHashSet<>();
                     String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                     Pattern pattern = Pattern.compile(regex);
                     if (pattern.matcher(head).matches()) {
                        int length = head.length();
                        for (int i = 0; i < length; i++) {
                           // addIfInRange returns false for a value outside Config.digitRange,
                           // which abandons the whole head.
                           if (!addIfInRange(seen, numbers, Lists.digitValue(head.charAt(i)))) {
                              break invalid;
                           }
                        }
                        if (!numbers.isEmpty()) {
                           break found;
                        }
                     } else {
                        Iterator iterator = Config.findNumbers(head).iterator();
                        // The loop ends when the iterator runs out, keeping numbers if any were
                        // added, or when addIfInRange rejects a value, which leads to null.
                        do {
                           if (!iterator.hasNext()) {
                              if (!numbers.isEmpty()) {
                                 break found;
                              }
                              break;
                           }
                        } while (addIfInRange(seen, numbers, ((Number) iterator.next()).intValue()));
                     }
                  }
               }
               numbers = null;
            }
            if (numbers != null && !numbers.isEmpty()) {
               ArrayList result = new ArrayList<>(CollectionUtils.capacityFor(numbers, 10));
               int size = numbers.size();
               while (index < size) {
                  Object number = numbers.get(index);
                  index++;
                  // Uses the same name, space and amount form as the whole-text number reading
                  // above.
                  result.add(Config.pinyinOf(((Number) number).intValue()) + " " + amount);
               }
               return result;
            }
         }
      }
      return null;
   }

   /**
    * Splits a run of single units into unit-plus-amount strings, but only when strict is false.
    * There are four readings, in order: initial letters, consonant letters, digits and loose
    * digits. Each needs at least two results, and the first that succeeds is returned; null means
    * none applied.
    */
   public static ArrayList expandCharGroup(int amount, String text, boolean strict) {
      if (!strict) {
         int index = 0;
         ArrayList initialEntries;
         if (!strict) {
            // Known prefixes are removed first, and a decoded pattern strips the remaining noise
            // before the letters are examined.
            String withoutPrefixes = stripPrefixes(text);
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            String letters = pattern.matcher(withoutPrefixes).replaceAll("");
            if (letters.length() >= 2) {
               ArrayList chars;
               collected: {
                  // Every character must be in initials; one outside the set sets chars to null.
                  // Repeats are kept, so aab yields three entries.
                  if (letters.length() != 0) {
                     chars = new ArrayList<>();
                     int length = letters.length();
                     int i = 0;
                     while (true) {
                        if (i >= length) {
                           break collected;
                        }
                        char c = letters.charAt(i);
                        Character boxed = c;
                        if (!initials.contains(boxed)) {
                           break;
                        }
                        chars.add(Character.valueOf(c));
                        i++;
                     }
                  }
                  chars = null;
               }
               // Two or more letters are required, so a single letter is left to the other
               // readings.
               if (chars != null && chars.size() >= 2) {
                  initialEntries = new ArrayList<>(CollectionUtils.capacityFor(chars, 10));
                  int size = chars.size();
                  int i = 0;
                  while (i < size) {
                     Object letter = chars.get(i);
                     i++;
                     initialEntries.add("" + ((Character) letter).charValue() + amount);
                  }
               } else {
                  initialEntries = null;
               }
            } else {
               initialEntries = null;
            }
         } else {
            initialEntries = null;
         }
         if (initialEntries != null) {
            return initialEntries;
         }
         ArrayList consonantEntries;
         if (!strict) {
            String withoutPrefixes = stripPrefixes(text);
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            String letters = pattern.matcher(withoutPrefixes).replaceAll("");
            if (letters.length() >= 2) {
               // Unlike the initials reading, charsInSet drops repeated consonants before the size
               // check.
               ArrayList chars = charsInSet(letters, consonantChars);
               if (chars != null && chars.size() >= 2) {
                  consonantEntries = new ArrayList<>(CollectionUtils.capacityFor(chars, 10));
                  int size = chars.size();
                  int i = 0;
                  while (i < size) {
                     Object letter = chars.get(i);
                     i++;
                     consonantEntries.add("" + ((Character) letter).charValue() + amount);
                  }
               } else {
                  consonantEntries = null;
               }
            } else {
               consonantEntries = null;
            }
         } else {
            consonantEntries = null;
         }
         if (consonantEntries != null) {
            return consonantEntries;
         }
         ArrayList digitEntries;
         if (!strict) {
            // The digit readings start from the raw trimmed text, not the prefix-stripped form
            // used for letters.
            String trimmed = TextUtils2.trim(text).toString();
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            String digitsText = pattern.matcher(trimmed).replaceAll("");
            if (digitsText.length() >= 2) {
               ArrayList digits = parseDigitList(digitsText, false);
               // parseDigitList rejects values of 10 or more, so a run containing 12 fails here
               // and may still pass the loose reading below.
               if (digits != null && !digits.isEmpty() && digits.size() >= 2) {
                  digitEntries = new ArrayList<>(CollectionUtils.capacityFor(digits, 10));
                  int size = digits.size();
                  int i = 0;
                  while (i < size) {
                     Object digit = digits.get(i);
                     i++;
                     digitEntries.add(((Number) digit).intValue() + "" + amount);
                  }
               } else {
                  digitEntries = null;
               }
            } else {
               digitEntries = null;
            }
         } else {
            digitEntries = null;
         }
         if (digitEntries != null) {
            return digitEntries;
         }
         ArrayList looseEntries;
         if (!strict) {
            String trimmed = TextUtils2.trim(text).toString();
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            String digitsText = pattern.matcher(trimmed).replaceAll("");
            if (digitsText.length() >= 2) {
               ArrayList digits = parseDigitListLoose(digitsText, false);
               if (digits != null && !digits.isEmpty() && digits.size() >= 2) {
                  looseEntries = new ArrayList<>(CollectionUtils.capacityFor(digits, 10));
                  int size = digits.size();
                  while (index < size) {
                     Object digit = digits.get(index);
                     index++;
                     looseEntries.add(((Number) digit).intValue() + "" + amount);
                  }
               } else {
                  looseEntries = null;
               }
            } else {
               looseEntries = null;
            }
         } else {
            looseEntries = null;
         }
         if (looseEntries != null) {
            return looseEntries;
         }
      }
      return null;
   }

   /**
    * A lenient form of parseDigitList. The plain path takes Lists.digitValue of each character
    * with no range check, and the regex path skips groups that do not parse instead of failing.
    * Any parsed int is kept, so values of 10 and more can appear. Duplicates are dropped in
    * first-seen order, and an empty outcome is null.
    */
   public static ArrayList parseDigitListLoose(String text, boolean plainDigits) {
      String trimmed = TextUtils2.trim(text).toString();
      if (trimmed.length() != 0) {
         if (plainDigits) {
            String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            if (pattern.matcher(trimmed).matches()) {
               ArrayList digits = new ArrayList<>();
               Set seen = new LinkedHashSet<>();
               int length = trimmed.length();
               for (int i = 0; i < length; i++) {
                  int digit = Lists.digitValue(trimmed.charAt(i));
                  if (!seen.contains(digit)) {
                     seen.add(digit);
                     digits.add(Integer.valueOf(digit));
                  }
               }
               if (!digits.isEmpty()) {
                  return digits;
               }
               return null;
            }
         }
         ArrayList digits = new ArrayList<>();
         Set seen = new LinkedHashSet<>();
         String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
         MatchSequence matches = PatternMatcher.findAll(new PatternMatcher(regex), trimmed);
         MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
         while (iterator.hasNext()) {
            RegexMatch match = (RegexMatch) iterator.next();
            CharSequence group = (CharSequence) ((WrappedList) match.groupValues()).get(1);
            if (group.length() == 0) {
               group = (String) ((WrappedList) match.groupValues()).get(2);
            }
            Integer number = NumberParser.parseIntOrNull((String) group);
            if (number != null && !seen.contains(number)) {
               seen.add(number);
               digits.add(number);
            }
         }
         if (!digits.isEmpty()) {
            return digits;
         }
      }
      return null;
   }

   /**
    * Classifies one entry and adds its amount to tally, sometimes by expanding the entry and
    * calling itself on each generated piece. An entry that normalizes to empty, matches an
    * exclusion or ignore rule, or carries no amount leaves tally untouched. The readings are tried
    * in a fixed order and the first that applies returns, so moving a branch changes which key
    * receives the amount.
    */
   public static void countEntry(String entry, Tally tally) {
      Map textCounts = tally.textCounts;
      List tokens = TextNormalizer.tokens;
      PatternMatcher punctuationPattern = Punctuation.pattern;
      // Both the normalized form and the raw trimmed entry are checked against the ignore list, so
      // either spelling can suppress the entry.
      String normalized = TextNormalizer.normalize(Punctuation.clean(TextUtils2.trim(entry).toString()));
      if (normalized.length() != 0 && Dictionaries.findExclusion(normalized) == null && Dictionaries.findIgnored(normalized) == null
            && Dictionaries.findIgnored(TextUtils2.trim(entry).toString()) == null) {
         // NameParser splits the entry into a description and an amount. Both hasAmount and a
         // non-null amount are needed before anything is counted.
         ParseResult parsed = NameParser.parse(normalized);
         Integer number = parsed.amount;
         if (parsed.hasAmount && number != null) {
            String rest = TextUtils2.trim(parsed.desc).toString();
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String restRegex = fog.decrypt(new byte[]{}, new byte[]{});
            Pattern restPattern = Pattern.compile(restRegex);
            // body is the description with a decoded pattern removed and then normalized. It is
            // the text used for matching and as the fallback text key.
            String stripped = restPattern.matcher(rest).replaceAll("");
            String body = TextNormalizer.normalize(TextUtils2.trim(stripped).toString());
            // The conflict check takes both the full normalized line and the body, and the
            // parser's cleaned line must not be excluded.
            if (body.length() != 0 && Dictionaries.findConflict(normalized, body) == null && Dictionaries.findExclusion(parsed.cleanLine) == null) {
               // Checks.resolveAmount may adjust the parsed amount using the line and the body;
               // every later update adds this resolved value.
               int amount = Checks.resolveAmount(number, normalized, body);
               boolean perNumber;
               // perNumber is true in a special mode, or when the detected mode equals a decoded
               // name. It selects per-number counting over even splitting, and it is passed as
               // strict to the expansion helpers, which turns off their whole-text readings.
               if (!Dictionaries.isSpecialMode(normalized) && !Intrinsics.areEqual(Dictionaries.detectMode(normalized),
                     fog.decrypt(new byte[]{}, new byte[]{}))) {
                  perNumber = false;
               } else {
                  perNumber = true;
               }
               // core has the marker suffixes removed and feeds the lookup helpers, while body
               // keeps them for text keys.
               String core = stripSuffixes(body);
               // An initialPattern hit anywhere in the body turns the entry into one text key made
               // of the prefix and the distinct letters found. The amount is added once, not once
               // per letter.
               RegexMatch initialMatch = initialPattern.find(body, 0);
               if (initialMatch != null) {
                  String prefix = (String) Dictionaries.aliasMap.get(((WrappedList) initialMatch.groupValues()).get(1));
                  if (prefix == null) {
                     prefix = (String) ((WrappedList) initialMatch.groupValues()).get(1);
                  }
                  ListBuilder letters = Lists.newListBuilder();
                  Set seen = new LinkedHashSet<>();
                  int length = body.length();
                  // Only single characters that are keys of Config.letterTable are collected,
                  // without repeats; if b and a are table keys, body letters b, a, b give [b, a].
                  for (int i = 0; i < length; i++) {
                     String letter = String.valueOf(body.charAt(i));
                     if (Config.letterTable.containsKey(letter) && !seen.contains(letter)) {
                        seen.add(letter);
                        letters.add(letter);
                     }
                  }
                  ListBuilder built = Lists.build(letters);
                  // If the body holds no table letter, control goes on to the later readings
                  // instead of returning.
                  if (!built.isEmpty()) {
                     List tokenList = TextNormalizer.tokens;
                     // The key is canonicalized from the prefix followed by the letters joined
                     // with spaces, such as prefix P with letters a and b giving P then a b.
                     String key = TextNormalizer.canonical(prefix + "" + ListOps.joinToString(built, " ", null, 62));
                     Integer previous = (Integer) textCounts.get(key);
                     textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                     tally.total += amount;
                     return;
                  }
               }
               // If the body contains any ambiguous substring, the whole body becomes the text
               // key, ahead of the prefix readings.
               List ambiguous = ambiguousList;
               if (ambiguous == null || !ambiguous.isEmpty()) {
                  Iterator iterator = ambiguous.iterator();
                  while (iterator.hasNext()) {
                     if (TextUtils2.containsText(body, (String) iterator.next(), false)) {
                        Integer previous = (Integer) textCounts.get(body);
                        textCounts.put(body, (previous != null ? previous.intValue() : 0) + amount);
                        tally.total += amount;
                        return;
                     }
                  }
               }
               // First prefix test. Tails parsed from core are tried first, then codes from
               // splitCodes, then single-character group keys; each value becomes prefix plus
               // value and gets the full amount.
               if (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, body)) {
                  List tails = TextNormalizer.parseTails(core);
                  if (tails != null && !tails.isEmpty()) {
                     String prefix = fog.decrypt(new byte[]{}, new byte[]{});
                     Iterator iterator = tails.iterator();
                     while (iterator.hasNext()) {
                        // Each tail adds the full amount to its key and to total, so two tails
                        // with amount 10 raise total by 20.
                        String key = prefix + ((Number) iterator.next()).intValue();
                        Integer previous = (Integer) textCounts.get(key);
                        textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                        tally.total += amount;
                     }
                  } else {
                     // Reached when parseTails gives null or an empty list. splitCodes keys use
                     // only the code text of each pair, not its candidates.
                     ArrayList codes = splitCodes(core);
                     if (codes != null) {
                        String prefix = fog.decrypt(new byte[]{}, new byte[]{});
                        int size = codes.size();
                        int i = 0;
                        while (i < size) {
                           Object code = codes.get(i);
                           i++;
                           String key = prefix + (String) ((Pair) code).first;
                           Integer previous = (Integer) textCounts.get(key);
                           textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                           tally.total += amount;
                        }
                     } else {
                        String prefix = fog.decrypt(new byte[]{}, new byte[]{});
                        Set groupKeys = Config.groupTable.keySet();
                        ArrayList matchedKeys = new ArrayList<>();
                        for (Object key : groupKeys) {
                           String name = (String) key;
                           if (name.length() == 1 && TextUtils2.containsText(body, name, false)) {
                              matchedKeys.add(key);
                           }
                        }
                        // With no single-character group key in the body, the entry falls back to
                        // the body as its own text key.
                        if (matchedKeys.isEmpty()) {
                           Integer previous = (Integer) textCounts.get(body);
                           textCounts.put(body, (previous != null ? previous.intValue() : 0) + amount);
                           tally.total += amount;
                           return;
                        }
                        int size = matchedKeys.size();
                        int i = 0;
                        while (i < size) {
                           Object matchedKey = matchedKeys.get(i);
                           i++;
                           String key = prefix + (String) matchedKey;
                           Integer previous = (Integer) textCounts.get(key);
                           textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                           tally.total += amount;
                        }
                     }
                  }
               } else if (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, body)) {
                  String prefix = fog.decrypt(new byte[]{}, new byte[]{});
                  String remainder = TextUtils2.trim(TextUtils2.removePrefix(prefix, body)).toString();
                  String splitRegex = fog.decrypt(new byte[]{}, new byte[]{});
                  Pattern splitPattern = Pattern.compile(splitRegex);
                  Matcher matcher = splitPattern.matcher(remainder);
                  Iterable parts;
                  // With no separator match the remainder is one piece. Otherwise pieces are cut
                  // between matches, keeping leading and trailing pieces, and the filter below
                  // drops the empty ones.
                  if (!matcher.find()) {
                     parts = Lists.singletonList(remainder.toString());
                  } else {
                     ArrayList pieces = new ArrayList<>(10);
                     int start = 0;
                     do {
                        pieces.add(remainder.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                     } while (matcher.find());
                     pieces.add(remainder.subSequence(start, remainder.length()).toString());
                     parts = pieces;
                  }
                  ArrayList nonEmpty = new ArrayList<>();
                  for (Object part : parts) {
                     if (((String) part).length() > 0) {
                        nonEmpty.add(part);
                     }
                  }
                  if (nonEmpty.isEmpty()) {
                     Integer previous = (Integer) textCounts.get(body);
                     textCounts.put(body, (previous != null ? previous.intValue() : 0) + amount);
                     tally.total += amount;
                     return;
                  }
                  // Pieces that parse to the same value count once. Pieces that do not parse are
                  // skipped, so if no piece is numeric nothing is added to tally.
                  Set seen = new LinkedHashSet<>();
                  int size = nonEmpty.size();
                  int i = 0;
                  while (i < size) {
                     Object part = nonEmpty.get(i);
                     i++;
                     Integer value = NumberParser.parseIntOrNull((String) part);
                     if (value != null) {
                        String valueText = value.toString();
                        if (valueText == null || seen.contains(valueText)) {
                           continue;
                        }
                        seen.add(valueText);
                        String key = prefix.concat(valueText);
                        Integer previous = (Integer) textCounts.get(key);
                        textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                        tally.total += amount;
                     }
                  }
               } else {
                  // A composite body is counted per number only when perNumber is on and the
                  // extracted number text yields values; otherwise the whole body is one text key.
                  if (TextNormalizer.isComposite(body)) {
                     String numbersText = TextUtils2.trim(TextNormalizer.extractNumbers(core)).toString();
                     if (perNumber && numbersText.length() > 0) {
                        // Matches in the number text are mapped and filtered by MatchMapper
                        // instances 20 and 21 before addNumbers receives them.
                        Sequence mapped = ListOps.map(PatternMatcher.findAll(new PatternMatcher(fog.decrypt(new byte[]{},
                              new byte[]{})), numbersText), new MatchMapper(20));
                        MatchMapper keep = new MatchMapper(21);
                        List values = ListOps.toList(ListOps.filter(mapped, keep));
                        if (!values.isEmpty()) {
                           addNumbers(body, amount, values, tally);
                           return;
                        }
                     }
                     Integer previous = (Integer) textCounts.get(body);
                     textCounts.put(body, (previous != null ? previous.intValue() : 0) + amount);
                     tally.total += amount;
                     return;
                  }
                  // finalPattern counts only when its match starts at index 0; a later match is
                  // discarded and the next reading is tried.
                  RegexMatch finalMatch = finalPattern.find(body, 0);
                  if (finalMatch != null) {
                     if (finalMatch.range().first != 0) {
                        finalMatch = null;
                     }
                     if (finalMatch != null) {
                        String group = (String) ((WrappedList) finalMatch.groupValues()).get(1);
                        Set groupKeys = Config.groupTable.keySet();
                        ArrayList matchedKeys = new ArrayList<>();
                        for (Object key : groupKeys) {
                           String name = (String) key;
                           if (name.length() == 1 && TextUtils2.containsText(body, name, false)) {
                              matchedKeys.add(key);
                           }
                        }
                        // The group plus each single-character group key found in the body gets
                        // the full amount. If the group is in vowelSet or no key is found, the
                        // canonical body is the single key instead.
                        if (!matchedKeys.isEmpty() && !vowelSet.contains(group)) {
                           int size = matchedKeys.size();
                           int i = 0;
                           while (i < size) {
                              Object matchedKey = matchedKeys.get(i);
                              i++;
                              String key = group + (String) matchedKey;
                              Integer previous = (Integer) textCounts.get(key);
                              textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                              tally.total += amount;
                           }
                           return;
                        }
                        String key = TextNormalizer.canonical(body);
                        Integer previous = (Integer) textCounts.get(key);
                        textCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
                        tally.total += amount;
                        return;
                     }
                  }
                  // Third prefix test: the raw body is kept as the text key without further
                  // parsing.
                  if (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, body)) {
                     Integer previous = (Integer) textCounts.get(body);
                     textCounts.put(body, (previous != null ? previous.intValue() : 0) + amount);
                     tally.total += amount;
                     return;
                  }
                  // perNumber is passed as strict, so in per-number mode only the
                  // suffix-dictionary readings are tried. Each produced piece is counted by a
                  // recursive call.
                  ArrayList suffixGroup = expandSuffixGroup(amount, body, perNumber);
                  if (suffixGroup != null) {
                     int size = suffixGroup.size();
                     int i = 0;
                     while (i < size) {
                        Object item = suffixGroup.get(i);
                        i++;
                        countEntry((String) item, tally);
                     }
                  } else {
                     String mode = Dictionaries.detectMode(normalized);
                     Set initialChars = PinyinConverter.initials;
                     ArrayList modeEntries;
                     resolved: {
                        if (mode != null && SetsKt.setOf(new String[]{}).contains(mode)) {
                           Iterator iterator = Dictionaries.modeKeywords.iterator();
                           search: while (true) {
                              String withoutKeyword;
                              if (iterator.hasNext()) {
                                 String keyword = (String) iterator.next();
                                 if (!TextUtils2.containsText(body, keyword, false)) {
                                    continue;
                                 }
                                 int start = TextUtils2.indexOf(body, keyword, 0, false, 2);
                                 if (start >= 0) {
                                    int end = keyword.length() + start;
                                    if (end < start) {
                                       Errors.failIndexRange("End index (", end, ") is less than start index (", start);
                                       return;
                                    }
                                    withoutKeyword = new StringBuilder().append(body, 0, start).append((CharSequence) "")
                                          .append(body, end, body.length()).toString();
                                 } else {
                                    withoutKeyword = body;
                                 }
                              } else {
                                 withoutKeyword = body;
                              }
                              String noiseRegex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                              Pattern noisePattern = Pattern.compile(noiseRegex);
                              String letters = noisePattern.matcher(withoutKeyword).replaceAll("");
                              if (letters.length() < 2) {
                                 break;
                              }
                              int length = letters.length();
                              for (int i = 0; i < length; i++) {
                                 if (!initialChars.contains(letters.charAt(i))) {
                                    break search;
                                 }
                              }
                              if (mode.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                 modeEntries = new ArrayList<>(letters.length());
                                 for (int i = 0; i < letters.length(); i++) {
                                    modeEntries.add(letters.charAt(i) + "" + amount);
                                 }
                                 break resolved;
                              }
                              modeEntries = new ArrayList<>(letters.length());
                              for (int i = 0; i < letters.length(); i++) {
                                 modeEntries.add("" + letters.charAt(i) + amount);
                              }
                              break resolved;
                           }
                        }
                        modeEntries = null;
                     }
                     if (modeEntries != null) {
                        int size = modeEntries.size();
                        int i = 0;
                        while (i < size) {
                           Object item = modeEntries.get(i);
                           i++;
                           countEntry((String) item, tally);
                        }
                     } else {
                        // tailPattern, like finalPattern, is honoured only at index 0. Once it
                        // matches there, this branch returns whichever inner path is taken.
                        RegexMatch tailMatch = PinyinConverter.tailPattern.find(body, 0);
                        List fallback = EmptyList.INSTANCE;
                        if (tailMatch != null) {
                           if (tailMatch.range().first != 0) {
                              tailMatch = null;
                           }
                           if (tailMatch != null) {
                              Object group = ((WrappedList) tailMatch.groupValues()).get(1);
                              // When group 1 equals a decoded value, the core minus a decoded
                              // prefix is read first as letters that are all in initials. If that
                              // fails, it is read as numbers when a decoded pattern matches the
                              // whole tail.
                              if (Intrinsics.areEqual(group,
                                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                 String tailText = TextUtils2.trim(TextUtils2.removePrefix(StringFogDecoder.decode(new byte[]{}, new byte[]{}), core))
                                       .toString();
                                 String letters = removeNoise(tailText);
                                 if (letters.length() > 0) {
                                    int i = 0;
                                    while (true) {
                                       if (i >= letters.length()) {
                                          ArrayList singles = new ArrayList<>(letters.length());
                                          for (int j = 0; j < letters.length(); j++) {
                                             singles.add(String.valueOf(letters.charAt(j)));
                                          }
                                          int size = singles.size();
                                          int j = 0;
                                          while (j < size) {
                                             Object single = singles.get(j);
                                             j++;
                                             // Each letter of the tail becomes its own key in the
                                             // map from tally.getCounts() with the full amount,
                                             // repeats included. Tail ab with amount 4 adds 4
                                             // under each letter's key and 8 to total.
                                             String key = CommonUtils.concat("", (String) single);
                                             Map counts = tally.getCounts();
                                             Integer previous = (Integer) tally.getCounts().get(key);
                                             counts.put(key,
                                                   (previous != null ? previous.intValue() : 0)
                                                   + amount);
                                             tally.setTotal(tally.getTotal() + amount);
                                          }
                                          return;
                                       }
                                       if (!initialChars.contains(letters.charAt(i))) {
                                          break;
                                       }
                                       i++;
                                    }
                                 }
                                 String digitsRegex = StringFogDecoder.decode(new byte[]{},
                                       new byte[]{});
                                 Pattern digitsPattern = Pattern.compile(digitsRegex);
                                 if (digitsPattern.matcher(tailText).matches()) {
                                    Sequence filtered = ListOps.filter(ListOps.map(PatternMatcher.findAll(new PatternMatcher(StringFogDecoder.decode(new byte[]{},
                                          new byte[]{})), tailText),
                                          new MatchMapper(22)), new MatchMapper(23));
                                    KeySelector selector = new KeySelector(5);
                                    // Numbers are deduplicated through distinctBy with KeySelector
                                    // 5, keeping first-seen order. Each one is formatted with a
                                    // decoded format string into its key.
                                    Iterator iterator = SequencesKt.distinctBy(filtered, selector::invoke).iterator();
                                    if (iterator.hasNext()) {
                                       Object first = iterator.next();
                                       if (!iterator.hasNext()) {
                                          fallback = Lists.singletonList(first);
                                       } else {
                                          ArrayList collected = new ArrayList<>();
                                          fallback = collected;
                                          collected.add(first);
                                          while (iterator.hasNext()) {
                                             collected.add(iterator.next());
                                          }
                                       }
                                    }
                                    // If the tail yields no number, control falls through to
                                    // addWeighted with the tone candidates of the core.
                                    if (!fallback.isEmpty()) {
                                       Iterator numberIterator = fallback.iterator();
                                       while (numberIterator.hasNext()) {
                                          Object[] formatArgs = new Object[1];
                                          int value = ((Number) numberIterator.next()).intValue();
                                          String format = StringFogDecoder.decode(new byte[]{},
                                                new byte[]{});
                                          formatArgs[0] = value;
                                          String formatted = String.format(format, Arrays.copyOf(formatArgs, 1));
                                          StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                          String key = "".concat(formatted);
                                          Map counts = tally.getCounts();
                                          Integer previous = (Integer) tally.getCounts().get(key);
                                          counts.put(key,
                                                (previous != null ? previous.intValue() : 0) + amount);
                                          tally.setTotal(tally.getTotal() + amount);
                                       }
                                       return;
                                    }
                                 }
                              }
                              addWeighted(body, amount, perNumber, getToneCandidates(core), tally);
                              return;
                           }
                        }
                        // A non-null list from lookupCandidates, even an empty one, ends the entry
                        // in addWeighted, which records the body as text when the list is empty.
                        List candidates = lookupCandidates(core);
                        if (candidates != null) {
                           addWeighted(body, amount, perNumber, candidates, tally);
                           return;
                        }
                        String digitRegex = StringFogDecoder.decode(new byte[]{},
                              new byte[]{});
                        Pattern digitPattern = Pattern.compile(digitRegex);
                        // A core matching a decoded digit pattern is counted per number through
                        // addNumbers, with MatchMapper 24 and 25 shaping the matches.
                        if (digitPattern.matcher(core).matches()) {
                           addNumbers(body, amount,
                                 ListOps.toList(ListOps.filter(ListOps.map(PatternMatcher.findAll(new PatternMatcher(StringFogDecoder.decode(new byte[]{}, new byte[]{})), core),
                                 new MatchMapper(24)), new MatchMapper(25))), tally);
                           return;
                        }
                        // buildSyllables splits a core of several syllables; each generated string
                        // is trimmed and counted recursively.
                        ArrayList syllables = buildSyllables(normalized, core, amount, perNumber);
                        if (syllables != null) {
                           int size = syllables.size();
                           int i = 0;
                           while (i < size) {
                              Object item = syllables.get(i);
                              i++;
                              countEntry(TextUtils2.trim((String) item).toString(), tally);
                           }
                        } else {
                           ArrayList vowelEntries;
                           collected: {
                              // The vowel-letter reading applies only outside per-number mode. The
                              // cleaned core needs two or more characters, all in
                              // Config.leadingChars, with at least two distinct letters.
                              if (!perNumber) {
                                 String trimmedCore = TextUtils2.trim(core).toString();
                                 String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{},
                                       new byte[]{});
                                 Pattern pattern = Pattern.compile(regex);
                                 String letters = pattern.matcher(trimmedCore).replaceAll("");
                                 if (letters.length() >= 2) {
                                    Set leadingChars = Config.leadingChars;
                                    int i = 0;
                                    while (true) {
                                       if (i >= letters.length()) {
                                          AbstractCollection seen = new LinkedHashSet<>();
                                          ArrayList distinct = new ArrayList<>();
                                          int length = letters.length();
                                          for (int j = 0; j < length; j++) {
                                             char letter = letters.charAt(j);
                                             if (!seen.contains(letter)) {
                                                seen.add(letter);
                                                distinct.add(Character.valueOf(letter));
                                             }
                                          }
                                          // Repeats are collapsed first, so aa alone fails the
                                          // two-letter rule while aba yields a and b.
                                          if (distinct.size() < 2) {
                                             break;
                                          }
                                          vowelEntries = new ArrayList<>(CollectionUtils.capacityFor(distinct, 10));
                                          int size = distinct.size();
                                          int j = 0;
                                          while (j < size) {
                                             Object letter = distinct.get(j);
                                             j++;
                                             vowelEntries.add("" + ((Character) letter).charValue() + amount);
                                          }
                                          break collected;
                                       }
                                       if (!leadingChars.contains(letters.charAt(i))) {
                                          break;
                                       }
                                       i++;
                                    }
                                 }
                              }
                              vowelEntries = null;
                           }
                           if (vowelEntries != null) {
                              int size = vowelEntries.size();
                              int i = 0;
                              while (i < size) {
                                 Object item = vowelEntries.get(i);
                                 i++;
                                 countEntry(TextUtils2.trim((String) item).toString(), tally);
                              }
                           } else {
                              // expandCharGroup returns null in per-number mode, so that mode
                              // moves straight on to syllable splitting.
                              ArrayList charGroup = expandCharGroup(amount, core, perNumber);
                              if (charGroup != null) {
                                 int size = charGroup.size();
                                 int i = 0;
                                 while (i < size) {
                                    Object item = charGroup.get(i);
                                    i++;
                                    countEntry(TextUtils2.trim((String) item).toString(), tally);
                                 }
                              } else {
                                 // splitSyllables gives a candidate number list. Per-number mode
                                 // adds the full amount to each number; otherwise addWeighted
                                 // splits the amount evenly or keeps the body as text.
                                 List syllableNumbers = splitSyllables(core);
                                 if (syllableNumbers != null) {
                                    if (perNumber) {
                                       addNumbers(body, amount, syllableNumbers, tally);
                                       return;
                                    }
                                    addWeighted(body, amount, false, syllableNumbers, tally);
                                    return;
                                 }
                                 // Per-number fallbacks: if every remaining letter is a key of
                                 // initialMap, their lists are concatenated in letter order and
                                 // counted; otherwise the same is tried with finalMap.
                                 if (perNumber) {
                                    String regex = StringFogDecoder.decode(new byte[]{},
                                          new byte[]{});
                                    Pattern pattern = Pattern.compile(regex);
                                    String letters = pattern.matcher(core).replaceAll("");
                                    if (letters.length() > 0) {
                                       int i = 0;
                                       while (true) {
                                          int length = letters.length();
                                          LinkedHashMap byInitial = PinyinConverter.initialMap;
                                          if (i >= length) {
                                             ArrayList numbers = new ArrayList<>();
                                             int count = letters.length();
                                             for (int j = 0; j < count; j++) {
                                                List mapped = (List) byInitial.get(letters.charAt(j));
                                                if (mapped == null) {
                                                   mapped = fallback;
                                                }
                                                // The lists are concatenated without deduplication,
                                                // so a number mapped by two letters receives the
                                                // amount twice in addNumbers.
                                                numbers.addAll(mapped);
                                             }
                                             addNumbers(body, amount, numbers, tally);
                                             return;
                                          }
                                          if (!byInitial.containsKey(letters.charAt(i))) {
                                             break;
                                          }
                                          i++;
                                       }
                                    }
                                    if (letters.length() > 0) {
                                       int i = 0;
                                       while (true) {
                                          int length = letters.length();
                                          LinkedHashMap byFinal = PinyinConverter.finalMap;
                                          if (i >= length) {
                                             ArrayList numbers = new ArrayList<>();
                                             int count = letters.length();
                                             for (int j = 0; j < count; j++) {
                                                List mapped = (List) byFinal.get(letters.charAt(j));
                                                if (mapped == null) {
                                                   mapped = fallback;
                                                }
                                                numbers.addAll(mapped);
                                             }
                                             addNumbers(body, amount, numbers, tally);
                                             return;
                                          }
                                          if (!byFinal.containsKey(letters.charAt(i))) {
                                             break;
                                          }
                                          i++;
                                       }
                                    }
                                 }
                                 // The last resort for every path that reaches here: the tone
                                 // candidates of the core go to addWeighted, which records the
                                 // body as text when there is no candidate.
                                 addWeighted(body, amount, perNumber, getToneCandidates(core), tally);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Builds recount strings for a core that expandSyllable splits into two or more parts, or
    * returns null. Each part is followed by an optional marker, the amount text and whatever
    * followed the amount in the original line. With parts p and q, weight 5 and nothing after the
    * amount, the result is p5 and q5.
    */
   public static ArrayList buildSyllables(String originalText, String core, int weight, boolean strict) {
      String trimmed = TextUtils2.trim(core).toString();
      StringFogImpl fog = StringFogDecoder.fogImpl;
      String cleanRegex = fog.decrypt(new byte[]{}, new byte[]{});
      Pattern cleanPattern = Pattern.compile(cleanRegex);
      Matcher cleanMatcher = cleanPattern.matcher(trimmed);
      String suffixText = "";
      String withoutTone = cleanMatcher.replaceAll("");
      // Marker suffixes are stripped from the trimmed text after the first decoded pattern and
      // before the two later patterns run.
      String removedSuffix = stripSuffixes(TextUtils2.trim(withoutTone).toString());
      String punctuationRegex = fog.decrypt(new byte[]{}, new byte[]{});
      Pattern punctuationPattern = Pattern.compile(punctuationRegex);
      String noPunctuation = punctuationPattern.matcher(removedSuffix).replaceAll("");
      String spaceRegex = fog.decrypt(new byte[]{}, new byte[]{});
      Pattern spacePattern = Pattern.compile(spaceRegex);
      String normalizedSpaces = spacePattern.matcher(noPunctuation).replaceAll("");

      List<String> parts = expandSyllable(normalizedSpaces);
      // A core that does not split into at least two parts is left to the other readings of
      // countEntry.
      if (parts.size() < 2) {
         return null;
      }

      String annotationPrefix = "";
      if (strict) {
         // In strict mode, the first marker present in the original line, in SwitchComparator 25
         // order, is inserted between each part and the amount.
         Iterator markerIterator = ListOps.sortedWith(ListOps.toIterable(Dictionaries.markers), new SwitchComparator(25)).iterator();
         while (markerIterator.hasNext()) {
            String marker = (String) markerIterator.next();
            boolean containsMarker = TextUtils2.containsText(originalText, marker, false);
            if (containsMarker) {
               annotationPrefix = marker;
               break;
            }
         }
      }

      String weightToken = String.valueOf(weight);
      // The amount is located as a token in the original line. Whatever follows it is sanitized
      // with a decoded key and appended to every part; it stays empty when the token is absent.
      int weightIndex = TextUtils2.indexOfToken(6, originalText, weightToken);
      if (weightIndex >= 0) {
         String tail = originalText.substring(weightToken.length() + weightIndex);
         suffixText = CommonUtils.sanitize(new byte[]{}, new byte[]{}, tail);
      }

      ArrayList<String> result = new ArrayList<>();
      for (String part : parts) {
         // The marker is inserted only when strict is set and a marker was found.
         if (strict && annotationPrefix.length() > 0) {
            String trimmedResult = TextUtils2.trim(part + annotationPrefix + weightToken + suffixText).toString();
            result.add(trimmedResult);
            continue;
         }
         String trimmedResult = TextUtils2.trim(part + weightToken + suffixText).toString();
         result.add(trimmedResult);
      }

      return result;
   }

   /**
    * Runs the whole pipeline for one block of text and returns the tallies with declared-total
    * bookkeeping. Lines whose description is a special syllable and that carry an amount are
    * summed as declared totals instead of being counted. The returned difference is the tally
    * total minus that sum: a tally of 120 against declared lines of 60 and 40 gives 20.
    */
   public static ProcessResult analyzeText(String text, boolean strict) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      char[] separators = new char[1];
      int index = 0;
      separators[0] = '\n';
      Iterable rawLines = TextUtils2.splitOn(text, separators);
      ArrayList mapped = new ArrayList<>(CollectionUtils.capacityFor(rawLines, 10));
      for (String line : (Iterable<String>) rawLines) {
         // addSanitized receives the target list and adds the cleaned line to it; lines that end
         // up empty are dropped in the next loop.
         CommonUtils.addSanitized(line, mapped);
      }
      ArrayList filtered = new ArrayList<>();
      int mappedSize = mapped.size();
      int mappedIndex = 0;
      while (mappedIndex < mappedSize) {
         Object item = mapped.get(mappedIndex);
         mappedIndex++;
         if (((String) item).length() > 0) {
            filtered.add(item);
         }
      }
      ArrayList declaredTotals = new ArrayList<>();
      ArrayList overflowLines = new ArrayList<>();
      int filteredSize = filtered.size();
      while (index < filteredSize) {
         Object item = filtered.get(index);
         index++;
         String line = (String) item;
         ParseResult parsed = NameParser.parse(line);
         String trimmedName = TextUtils2.trim(parsed.desc).toString();
         // A special-syllable line without a usable amount is not treated as a total and goes on
         // to be counted like any other line.
         if (trimmedName.length() > 0 && Dictionaries.isSpecialSyllable(trimmedName) && parsed.hasAmount) {
            Integer number = parsed.amount;
            if (number != null) {
               declaredTotals.add(number);
               continue;
            }
         }
         overflowLines.add(line);
      }
      // Only the lines not taken as totals go through parseFragments, which may merge adjacent
      // lines.
      List expandedLines = parseFragments(overflowLines);
      // One Tally is shared by every countEntry call for this text, so counts and total accumulate
      // across lines.
      Tally tally = new Tally();
      for (String line : (List<String>) expandedLines) {
         // Without strict, Splitter.split may break a line into several entries; with strict the
         // whole line is one entry.
         for (Iterator iterator = (strict ? Lists.singletonList(line) : Splitter.split(line)).iterator(); iterator.hasNext();) {
            String piece = (String) iterator.next();
            countEntry(piece, tally);
         }
      }
      boolean empty = declaredTotals.isEmpty();
      Integer difference = null;
      // declaredTotals is set to null when empty, so declaredSum and difference stay null instead
      // of becoming 0.
      if (empty) {
         declaredTotals = null;
      }
      Integer declaredSum;
      if (declaredTotals != null) {
         declaredSum = ListOps.sumOf(declaredTotals);
      } else {
         declaredSum = null;
      }
      if (declaredSum != null) {
         int declared = declaredSum.intValue();
         difference = tally.total - declared;
      }
      // The result carries the merged lines, the number map, the text map, the total, the declared
      // sum and the difference, in that order.
      return new ProcessResult(expandedLines, MapCapacity.copyOfMap(tally.numberCounts), MapCapacity.copyOfMap(tally.textCounts), tally.total, declaredSum, difference);
   }

   /**
    * Removes leading prefixes repeatedly. After one is removed and leading space trimmed, the scan
    * restarts from the first prefix, so stacked prefixes in any order are all removed.
    */
   public static String stripPrefixes(String text) {
      String result = TextUtils2.trim(text).toString();
      restart: while (true) {
         for (String prefix : (List<String>) Dictionaries.prefixes) {
            if (TextUtils2.startsWith(result, prefix)) {
               result = TextUtils2.trimStart(TextUtils2.removePrefix(prefix, result)).toString();
               continue restart;
            }
         }
         return result;
      }
   }

   /**
    * Reads a core as several syllable tokens separated by a decoded pattern and returns their
    * distinct tone candidates from 1 to 49, or null. Null results from blank text, from a token
    * that fails validation, and from a single token that expandSyllable splits into two or more
    * parts, which is left to buildSyllables.
    */
   public static List splitSyllables(String text) {
      String value = TextUtils2.trim(text).toString();
      if (value.length() != 0) {
         String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
         Pattern pattern = Pattern.compile(regex);
         Matcher matcher = pattern.matcher(value);
         Iterable chunks;
         // The text is split on a decoded separator pattern, keeping leading and trailing pieces;
         // the pieces are sanitized and the empty ones dropped.
         if (!matcher.find()) {
            chunks = Lists.singletonList(value.toString());
         } else {
            ArrayList parts = new ArrayList<>(10);
            int start = 0;
            do {
               parts.add(value.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());
            parts.add(value.subSequence(start, value.length()).toString());
            chunks = parts;
         }
         ArrayList tokens = new ArrayList<>(CollectionUtils.capacityFor(chunks, 10));
         for (String chunk : (Iterable<String>) chunks) {
            CommonUtils.addSanitized(chunk, tokens);
         }

         ArrayList cleaned = new ArrayList<>();
         int tokenCount = tokens.size();
         int tokenIndex = 0;
         while (tokenIndex < tokenCount) {
            Object obj = tokens.get(tokenIndex);
            tokenIndex++;
            if (((String) obj).length() > 0) {
               cleaned.add(obj);
            }
         }
         if (!cleaned.isEmpty() && (cleaned.size() != 1 || expandSyllable((String) cleaned.get(0)).size() < 2)) {
            if (!cleaned.isEmpty()) {
               int count = cleaned.size();
               int index = 0;
               nextToken: while (index < count) {
                  Object token = cleaned.get(index);
                  index++;
                  String current = TextUtils2.trim((String) token).toString();
                  // Each token must keep at least two characters both before and after tone
                  // removal and normalization, or the whole split fails.
                  if (current.length() < 2) {
                     return null;
                  }
                  String toneRegex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                  Pattern tonePattern = Pattern.compile(toneRegex);
                  String withoutTone = tonePattern.matcher(current).replaceAll("");
                  String normalized = normalize(withoutTone);
                  if (normalized.length() < 2) {
                     return null;
                  }
                  for (int i = 0; i < normalized.length(); i++) {
                     char c = normalized.charAt(i);
                     // Every character must belong to leadingSet, finalSet or toneChars.
                     if (!leadingSet.contains(c) && !finalSet.contains(c) && !toneChars.contains(c)) {
                        return null;
                     }
                  }
                  boolean hasLeading = false;
                  for (int i = 0; i < normalized.length(); i++) {
                     if (leadingSet.contains(normalized.charAt(i))) {
                        hasLeading = true;
                        break;
                     }
                  }
                  boolean hasFinal = false;
                  for (int i = 0; i < normalized.length(); i++) {
                     if (finalSet.contains(normalized.charAt(i))) {
                        hasFinal = true;
                        break;
                     }
                  }
                  // Exactly one of leadingSet and finalSet must appear in a token; both or neither
                  // reject it.
                  if (hasLeading && hasFinal || !hasLeading && !hasFinal) {
                     return null;
                  }
                  if (TextUtils2.containsText(normalized,
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        false)) {
                     return null;
                  }
                  // A token passes only if some character is in toneChars, and then only if it
                  // does not contain both members of either decoded pair. Reaching the end without
                  // such a character returns null.
                  for (int i = 0; i < normalized.length(); i++) {
                     if (toneChars.contains(normalized.charAt(i))) {
                        StringFogImpl fog = StringFogDecoder.fogImpl;
                        if (TextUtils2.containsText(normalized,
                              fog.decrypt(new byte[]{}, new byte[]{}),
                              false) && TextUtils2.containsText(normalized,
                              fog.decrypt(new byte[]{}, new byte[]{}), false)
                              || TextUtils2.containsText(normalized,
                              fog.decrypt(new byte[]{}, new byte[]{}), false)
                              && TextUtils2.containsText(normalized,
                              fog.decrypt(new byte[]{}, new byte[]{}), false)) {
                           return null;
                        }
                        continue nextToken;
                     }
                  }
                  return null;
               }
            }
            // Candidates from every expanded part of every token are merged into one
            // insertion-ordered set, keeping values 1 to 49. A token that expands to nothing, or a
            // part with no candidates, fails the split.
            Set unique = new LinkedHashSet<>();
            int count = cleaned.size();
            int index = 0;
            while (index < count) {
               Object current = cleaned.get(index);
               index++;
               List expanded = expandSyllable((String) current);
               if (expanded.isEmpty()) {
                  return null;
               }
               for (String item : (List<String>) expanded) {
                  ArrayList tone = getToneCandidates(item);
                  if (tone.isEmpty()) {
                     return null;
                  }
                  ArrayList filtered = new ArrayList<>();
                  int toneCount = tone.size();
                  int toneIndex = 0;
                  while (toneIndex < toneCount) {
                     Object candidate = tone.get(toneIndex);
                     toneIndex++;
                     int candidateValue = ((Number) candidate).intValue();
                     if (1 <= candidateValue && candidateValue < 50) {
                        filtered.add(candidate);
                     }
                  }
                  unique.addAll(filtered);
               }
            }
            if (unique.isEmpty()) {
               return null;
            }
            return ListOps.toList(unique);
         }
      }
      return null;
   }

   /**
    * Adds the full amount to every listed number, duplicates included, and the same to total.
    * Numbers [3, 3, 7] with amount 10 add 20 to 3, 10 to 7 and 30 to total. An empty list records
    * the entry text instead.
    */
   public static void addNumbers(String entry, int amount, List numbers, Tally tally) {
      Map numberCounts = tally.numberCounts;
      boolean empty = numbers.isEmpty();
      if (empty) {
         Map textCounts = tally.textCounts;
         Integer previous = (Integer) textCounts.get(entry);
         textCounts.put(entry, (previous != null ? previous.intValue() : 0) + amount);
         tally.total += amount;
         return;
      }
      for (Number number : (List<Number>) numbers) {
         int value = number.intValue();
         Integer key = value;
         Integer previous = (Integer) numberCounts.get(value);
         numberCounts.put(key, (previous != null ? previous.intValue() : 0) + amount);
         tally.total += amount;
      }
   }

   /**
    * Splits one syllable into several that share a trailing text, returns the normalized text
    * alone when it does not split, and returns an empty list when nothing remains after cleanup.
    * Pair rules are tried first, then group rules, then a generic letters-and-trailing-text
    * pattern built from Config.letterClass; the first rule that matches decides.
    */
   public static List expandSyllable(String text) {
      String trimmed = TextUtils2.trim(text).toString();
      String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
      Pattern pattern = Pattern.compile(regex);
      String stripped = pattern.matcher(trimmed).replaceAll("");
      String normalized = normalize(stripped);
      if (normalized.length() == 0) {
         return EmptyList.INSTANCE;
      }
      Iterator ruleIterator = Config.pairRules.iterator();
      while (ruleIterator.hasNext()) {
         Pair rule = (Pair) ruleIterator.next();
         String left = (String) rule.first;
         String right = (String) rule.second;
         String quotedLeft = Pattern.quote(left);
         String quotedRight = Pattern.quote(right);
         String alternate = CommonUtils.alternateGroup(quotedRight, right);
         String quotedLeftAgain = Pattern.quote(left);
         // The pattern accepts the pair in either order through alternateGroup, and group 1 holds
         // the text appended to both halves.
         Pattern rulePattern = Pattern.compile("^(?:" + quotedLeft + quotedRight + "|" + alternate + quotedLeftAgain + "");
         Matcher matcher = rulePattern.matcher(normalized);
         RegexMatch match;
         if (!matcher.matches()) {
            match = null;
         } else {
            match = new RegexMatch(matcher, normalized);
         }
         if (match != null) {
            String tone = (String) ((WrappedList) match.groupValues()).get(1);
            StringFogImpl fog = StringFogDecoder.fogImpl;
            // If that text contains both members of either decoded pair, the syllable stays whole.
            if (TextUtils2.containsText(tone, fog.decrypt(new byte[]{}, new byte[]{}), false)
                  && TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false)) {
               return Lists.singletonList(normalized);
            }
            if (TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false) && TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false)) {
               return Lists.singletonList(normalized);
            }
            // Otherwise the halves L and R with group text 2 give L2 and R2.
            return Lists.listOf(new String[]{left.concat(tone), right.concat(tone)});
         }
      }
      for (List group : (List<List>) Config.groupRules) {
         String joined = ListOps.joinToString(group, "", null, 62);
         // The group is joined once as given and once through WrappedList, and the pattern accepts
         // either joined form.
         String reversed = ListOps.joinToString(new WrappedList(group), "", null, 62);
         String quoted = Pattern.quote(joined);
         Pattern groupPattern = Pattern.compile("^(?:" + quoted + "|" + CommonUtils.alternateGroup(quoted, reversed)
               + "");
         Matcher matcher = groupPattern.matcher(normalized);
         RegexMatch match;
         if (!matcher.matches()) {
            match = null;
         } else {
            match = new RegexMatch(matcher, normalized);
         }
         if (match != null) {
            String tone = (String) ((WrappedList) match.groupValues()).get(1);
            StringFogImpl fog = StringFogDecoder.fogImpl;
            if (TextUtils2.containsText(tone, fog.decrypt(new byte[]{}, new byte[]{}), false)
                  && TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false)) {
               return Lists.singletonList(normalized);
            }
            if (TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false) && TextUtils2.containsText(tone,
                  fog.decrypt(new byte[]{}, new byte[]{}),
                  false)) {
               return Lists.singletonList(normalized);
            }
            // Each member of the matched group gets the same appended text, in group order.
            ArrayList expanded = new ArrayList<>(CollectionUtils.capacityFor(group, 10));
            Iterator groupIterator = group.iterator();
            while (groupIterator.hasNext()) {
               expanded.add((String) groupIterator.next() + tone);
            }
            return expanded;
         }
      }
      Pattern letterPattern = Pattern.compile("^([" + Config.letterClass + "");
      Matcher matcher = letterPattern.matcher(normalized);
      RegexMatch match;
      if (!matcher.matches()) {
         match = null;
      } else {
         match = new RegexMatch(matcher, normalized);
      }
      if (match != null) {
         // Group 1 is the letter run and group 2 the text appended to each letter.
         String letters = (String) ((WrappedList) match.groupValues()).get(1);
         String tone = (String) ((WrappedList) match.groupValues()).get(2);
         StringFogImpl fog = StringFogDecoder.fogImpl;
         if (TextUtils2.containsText(tone, fog.decrypt(new byte[]{}, new byte[]{}), false)
               && TextUtils2.containsText(tone,
               fog.decrypt(new byte[]{}, new byte[]{}), false)) {
            return Lists.singletonList(normalized);
         }
         if (TextUtils2.containsText(tone,
               fog.decrypt(new byte[]{}, new byte[]{}), false)
               && TextUtils2.containsText(tone,
               fog.decrypt(new byte[]{}, new byte[]{}), false)) {
            return Lists.singletonList(normalized);
         }
         boolean hasLeading = false;
         for (int i = 0; i < letters.length(); i++) {
            if (leadingSet.contains(letters.charAt(i))) {
               hasLeading = true;
               break;
            }
         }
         boolean hasFinal = false;
         for (int i = 0; i < letters.length(); i++) {
            if (finalSet.contains(letters.charAt(i))) {
               hasFinal = true;
               break;
            }
         }
         // Letters that mix leadingSet and finalSet are not split.
         if (hasLeading && hasFinal) {
            return Lists.singletonList(normalized);
         }
         // Letters must all come from the one set that occurs in them.
         Set allowed = hasLeading ? leadingSet : finalSet;
         // If neither set appears, allowed is finalSet and the first letter fails it, so the text
         // stays whole.
         ArrayList distinct = new ArrayList<>();
         int length = letters.length();
         for (int i = 0; i < length; i++) {
            char c = letters.charAt(i);
            if (!allowed.contains(c)) {
               return Lists.singletonList(normalized);
            }
            if (!distinct.contains(c)) {
               distinct.add(Character.valueOf(c));
            }
         }
         // Distinct letters are taken in first-seen order and at least two are needed: letters aba
         // with group text 3 give a3 and b3.
         if (distinct.size() < 2) {
            return Lists.singletonList(normalized);
         }
         ArrayList expanded = new ArrayList<>(CollectionUtils.capacityFor(distinct, 10));
         int size = distinct.size();
         int i = 0;
         while (i < size) {
            Object letter = distinct.get(i);
            i++;
            expanded.add(((Character) letter).charValue() + tone);
         }
         return expanded;
      }
      return Lists.singletonList(normalized);
   }

   /**
    * Splits the trimmed text into head and suffix for the first non-empty suffix it ends with,
    * trying suffixes in SwitchComparator 23 order. Returns null for blank text or no match, and
    * the head is not trimmed again.
    */
   public static Pair findSuffix(String text, List suffixes) {
      String value = TextUtils2.trim(text).toString();
      if (value.length() != 0) {
         for (String suffix : (List<String>) ListOps.sortedWith(ListOps.toIterable(suffixes), new SwitchComparator(23))) {
            if (suffix.length() > 0 && value.endsWith(suffix)) {
               String removed = TextUtils2.removeSuffix(suffix, value);
               return new Pair(removed, suffix);
            }
         }
      }
      return null;
   }

   /**
    * Adds the numbers from 1 to 49 in the collection to the set stored under key, creating a
    * mutable set the first time. If none is in range, the map is left unchanged, so the key never
    * appears and takes no part in the intersection in getToneCandidates.
    */
   public static final void addFiltered(LinkedHashMap groups, String key, Collection numbers) {
      ArrayList inRange = new ArrayList<>();
      Iterator iterator = numbers.iterator();
      while (iterator.hasNext()) {
         Object number = iterator.next();
         int value = ((Number) number).intValue();
         if (1 <= value && value < 50) {
            inRange.add(number);
         }
      }
      Set unique = ListOps.toSet(inRange);
      if (unique.isEmpty()) {
         return;
      }
      Set existing = (Set) groups.get(key);
      if (existing == null) {
         groups.put(key, ListOps.toMutableSet(unique));
         return;
      }
      existing.addAll(unique);
   }

   /**
    * Returns the distinct characters of text in first-seen order when all of them are in allowed,
    * otherwise null; empty text also gives null. With a and b allowed, aba gives [a, b] and abc
    * gives null.
    */
   public static ArrayList charsInSet(String text, Set allowed) {
      ArrayList<Character> result = new ArrayList<>();
      Set<Character> seen = new LinkedHashSet<>();
      int j = 0;
      while (j < text.length()) {
         char c = text.charAt(j);
         if (!allowed.contains(c)) {
            return null;
         }
         if (!seen.contains(c)) {
            seen.add(c);
            result.add(Character.valueOf(c));
         }
         ++j;
      }
      if (result.isEmpty()) {
         return null;
      }
      return result;
   }

   /**
    * True when any entry of Dictionaries.markers occurs in text; parseFragments uses it to pick
    * the line that carries the amount.
    */
   public static boolean containsAnyMarker(String text) {
      List markers = Dictionaries.markers;
      if (markers == null || !markers.isEmpty()) {
         Iterator iterator = markers.iterator();
         while (iterator.hasNext()) {
            if (TextUtils2.containsText(text, (String) iterator.next(), false)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Records an entry against numbers or as text. An entry starting with a skip prefix is counted
    * as text. perNumber hands off to addNumbers. Otherwise the amount is shared among the distinct
    * numbers, but only when it divides evenly.
    */
   public static void addWeighted(String entry, int amount, boolean perNumber, List numbers, Tally tally) {
      Map numberCounts = tally.numberCounts;
      Map textCounts = tally.textCounts;
      List skipPrefixes = TextNormalizer.skipPrefixes;
      if (skipPrefixes == null || !skipPrefixes.isEmpty()) {
         for (String prefix : (List<String>) skipPrefixes) {
            if (entry.startsWith(prefix)) {
               Integer previous = (Integer) textCounts.get(entry);
               textCounts.put(entry, (previous != null ? previous.intValue() : 0) + amount);
               tally.total += amount;
               return;
            }
         }
      }
      if (perNumber) {
         addNumbers(entry, amount, numbers, tally);
         return;
      }
      Set unique = ListOps.toSet(numbers);
      if (unique.isEmpty()) {
         Integer previous = (Integer) textCounts.get(entry);
         textCounts.put(entry, (previous != null ? previous.intValue() : 0) + amount);
         tally.total += amount;
         return;
      }
      int size = unique.size();
      // An uneven split is not rounded: amount 10 over 3 numbers is kept as one text count of 10.
      if (amount % size != 0) {
         Integer previous = (Integer) textCounts.get(entry);
         textCounts.put(entry, (previous != null ? previous.intValue() : 0) + amount);
         tally.total += amount;
         return;
      }
      // The amount is split evenly over the distinct numbers.
      int share = amount / size;
      for (Number number : (Set<Number>) unique) {
         int value = number.intValue();
         Integer key = value;
         Integer previous = (Integer) numberCounts.get(value);
         numberCounts.put(key, (previous != null ? previous.intValue() : 0) + share);
         tally.total += share;
      }
   }

   /**
    * Trims the text and deletes whatever the decoded pattern matches; used for suffix-group text
    * and tail text.
    */
   public static String removeNoise(String text) {
      String trimmed = TextUtils2.trim(text).toString();
      String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
      Pattern pattern = Pattern.compile(regex);
      return pattern.matcher(trimmed).replaceAll("");
   }

   /**
    * Maps a short code to a candidate number list by trying six decoded whole-text patterns in
    * order, then a number reading. The first three look up group 1 as a digit 0 to 9 in
    * Config.digitCandidates and return null for any other parsed value. The next three look up
    * group 1 in Config.digitCandidatesAlt with no range check. A text that matches none of them
    * and is not a number inside Config.digitRange returns null.
    */
   public static List lookupCandidates(String text) {
      // text is passed twice to sanitizeWithKey, together with decoded key bytes.
      String stripped = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, text, text);
      int length = stripped.length();
      List candidates = null;
      if (length != 0) {
         StringFogImpl fog = StringFogDecoder.fogImpl;
         Matcher tailMatcher = CommonUtils.matchDecoded(fog, new byte[]{}, new byte[]{}, stripped);
         RegexMatch tailMatch;
         if (!tailMatcher.matches()) {
            tailMatch = null;
         } else {
            tailMatch = new RegexMatch(tailMatcher, stripped);
         }
         if (tailMatch != null) {
            String digit = (String) ((WrappedList) tailMatch.groupValues()).get(1);
            // A missing or unparsable group falls through to the next pattern instead of ending
            // the lookup.
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  if (value >= 0 && value < 10) {
                     return (List) Config.digitCandidates.get(value + "");
                  }
                  return candidates;
               }
            }
         }
         Matcher secondTailMatcher = CommonUtils.matchDecoded(fog, new byte[]{},
               new byte[]{}, stripped);
         RegexMatch secondTailMatch;
         if (!secondTailMatcher.matches()) {
            secondTailMatch = null;
         } else {
            secondTailMatch = new RegexMatch(secondTailMatcher, stripped);
         }
         if (secondTailMatch != null) {
            String digit = (String) ((WrappedList) secondTailMatch.groupValues()).get(1);
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  if (value >= 0 && value < 10) {
                     return (List) Config.digitCandidates.get(value + "");
                  }
                  return candidates;
               }
            }
         }
         Matcher thirdTailMatcher = CommonUtils.matchDecoded(fog, new byte[]{},
               new byte[]{}, stripped);
         RegexMatch thirdTailMatch;
         if (!thirdTailMatcher.matches()) {
            thirdTailMatch = null;
         } else {
            thirdTailMatch = new RegexMatch(thirdTailMatcher, stripped);
         }
         if (thirdTailMatch != null) {
            String digit = (String) ((WrappedList) thirdTailMatch.groupValues()).get(1);
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  if (value >= 0 && value < 10) {
                     return (List) Config.digitCandidates.get(value + "");
                  }
                  return candidates;
               }
            }
         }
         Matcher headMatcher = CommonUtils.matchDecoded(fog,
               new byte[]{},
               new byte[]{}, stripped);
         RegexMatch headMatch;
         if (!headMatcher.matches()) {
            headMatch = null;
         } else {
            headMatch = new RegexMatch(headMatcher, stripped);
         }
         if (headMatch != null) {
            String digit = (String) ((WrappedList) headMatch.groupValues()).get(1);
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  // The alternate table is read with no range check, so a value with no entry
                  // returns null.
                  return (List) Config.digitCandidatesAlt.get(value + "");
               }
            }
         }
         Matcher secondHeadMatcher = CommonUtils.matchDecoded(fog, new byte[]{},
               new byte[]{}, stripped);
         RegexMatch secondHeadMatch;
         if (!secondHeadMatcher.matches()) {
            secondHeadMatch = null;
         } else {
            secondHeadMatch = new RegexMatch(secondHeadMatcher, stripped);
         }
         if (secondHeadMatch != null) {
            String digit = (String) ((WrappedList) secondHeadMatch.groupValues()).get(1);
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  return (List) Config.digitCandidatesAlt.get(value + "");
               }
            }
         }
         Matcher thirdHeadMatcher = CommonUtils.matchDecoded(fog, new byte[]{},
               new byte[]{}, stripped);
         RegexMatch thirdHeadMatch;
         if (!thirdHeadMatcher.matches()) {
            thirdHeadMatch = null;
         } else {
            thirdHeadMatch = new RegexMatch(thirdHeadMatcher, stripped);
         }
         if (thirdHeadMatch != null) {
            String digit = (String) ((WrappedList) thirdHeadMatch.groupValues()).get(1);
            if (digit != null) {
               Number number = NumberParser.parseIntOrNull(digit);
               if (number != null) {
                  int value = number.intValue();
                  return (List) Config.digitCandidatesAlt.get(value + "");
               }
            }
         }
         List wordList = Config.wordList;
         String trimmed = TextUtils2.trim(stripped).toString();
         String normalized = Config.normalizeText(trimmed == null ? "" : trimmed);
         Integer position;
         // A blank normalized text leaves position null, and the method returns null.
         if (normalized.length() != 0) {
            RegexMatch numberMatch = Config.numberPattern.matchEntire(normalized);
            if (numberMatch != null) {
               position = NumberParser.parseIntOrNull((String) ((WrappedList) numberMatch.groupValues()).get(1));
               if (position != null) {
                  int value = position;
                  IntRange range = Config.digitRange;
                  int first = range.first;
                  // Values outside Config.digitRange, which is inclusive at both ends, count as no
                  // number.
                  if (value > range.last || first > value) {
                     position = null;
                  }
               } else {
                  position = null;
               }
            } else {
               position = null;
            }
         } else {
            position = null;
         }
         if (position != null) {
            int value = position.intValue();
            IntRange range = Config.digitRange;
            int first = range.first;
            String name;
            if (value <= range.last && first <= value) {
               name = Config.pinyinOf(value);
            } else {
               name = null;
            }
            EmptyList empty = EmptyList.INSTANCE;
            if (name != null) {
               // A name without a pinyinLists entry yields an empty list rather than null, so
               // countEntry still ends in addWeighted.
               candidates = (List) Config.pinyinLists.get(name);
               if (candidates == null) {
                  candidates = empty;
               }
            }
            if (candidates == null) {
               return empty;
            }
         }
      }
      return candidates;
   }

   /**
    * Adds value to numbers once, tracked by seen, when it lies inside Config.digitRange inclusive.
    * It returns true for duplicates too, so only an out-of-range value stops the caller's loop.
    */
   public static final boolean addIfInRange(LinkedHashSet seen, ArrayList numbers, int value) {
      IntRange range = Config.digitRange;
      int first = range.first;
      if (value <= range.last && first <= value) {
         if (seen.add(value)) {
            numbers.add(Integer.valueOf(value));
         }
         return true;
      }
      return false;
   }

   /**
    * Combines several results by adding totals, concatenating line lists and adding counts per key
    * in both maps. An empty list gives an empty result with zero total and null sums, and a single
    * result is returned as the same object. The declared sum covers only results with a manual
    * total: totals 50 and 70 with manual totals 40 and none give a sum of 40 and a difference of
    * 80.
    */
   public static ProcessResult mergeResults(ArrayList results) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      if (results.isEmpty()) {
         Map emptyMap;
         return new ProcessResult(EmptyList.INSTANCE, emptyMap = MapsKt.emptyMap(), emptyMap, 0, null, null);
      }
      if (results.size() == 1) {
         return (ProcessResult) ListOps.first(results);
      }
      LinkedHashMap finalResults = new LinkedHashMap<>();
      LinkedHashMap normalResults = new LinkedHashMap<>();
      ArrayList normalized = new ArrayList<>();
      ArrayList numberTotals = new ArrayList<>();
      int size = results.size();
      int total = 0;
      int index = 0;
      while (index < size) {
         Object obj = results.get(index);
         index++;
         ProcessResult acc = (ProcessResult) obj;
         total += acc.totalCash;
         normalized.addAll(acc.normalizedLines);
         for (Map.Entry entry : (Set<Map.Entry>) acc.finalResults.entrySet()) {
            int key = ((Number) entry.getKey()).intValue();
            int value = ((Number) entry.getValue()).intValue();
            Integer boxedKey = key;
            Integer existing = (Integer) finalResults.get(key);
            finalResults.put(boxedKey, (existing != null ? existing.intValue() : 0) + value);
         }
         for (Map.Entry entry : (Set<Map.Entry>) acc.normalResults.entrySet()) {
            String key = (String) entry.getKey();
            int value = ((Number) entry.getValue()).intValue();
            Integer existing = (Integer) normalResults.get(key);
            normalResults.put(key, (existing != null ? existing.intValue() : 0) + value);
         }
         Number numberTotal = acc.manualTotal;
         if (numberTotal != null) {
            numberTotals.add(Integer.valueOf(numberTotal.intValue()));
         }
      }
      // numberTotals is set to null when no result had a manual total, so both the sum and the
      // difference come out null rather than 0.
      boolean empty = numberTotals.isEmpty();
      Integer none = null;
      if (empty) {
         numberTotals = null;
      }
      Integer sum;
      if (numberTotals != null) {
         sum = ListOps.sumOf(numberTotals);
      } else {
         sum = null;
      }
      Integer unmatchedCount = sum != null ? Integer.valueOf(total - sum.intValue()) : none;
      return new ProcessResult(normalized, finalResults, normalResults, total, sum, unmatchedCount);
   }

   /**
    * Reads text that passes the prefix test as a run of codes. Each code is matched at the start
    * of the remainder and mapped through lookupCandidates, and the result is a list of code and
    * candidate pairs or null. Null results from an empty remainder, an excluded character, a
    * remainder of digits only, a match not at position 0, or a code with no candidate from 1 to
    * 49.
    */
   public static ArrayList splitCodes(String text) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      StringFogImpl fog = StringFogDecoder.fogImpl;
      if (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, text)) {
         String withoutPrefix = TextUtils2.removePrefix(fog.decrypt(new byte[]{},
               new byte[]{}), text);
         String remainder = CommonUtils.replaceDecodedPattern(fog, new byte[]{}, new byte[]{},
               withoutPrefix, "");
         if (remainder.length() != 0) {
            for (int i = 0; i < remainder.length(); i++) {
               char c = remainder.charAt(i);
               if (Config.excludedChars.contains(c)) {
                  return null;
               }
            }
            // The first non-digit character starts the code scan; if the loop finds none, the
            // remainder is all digits and null is returned.
            for (int i = 0; i < remainder.length(); i++) {
               if (!Character.isDigit(remainder.charAt(i))) {
                  String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                  Pattern pattern = Pattern.compile(regex);
                  ArrayList codes = new ArrayList<>();
                  String code;
                  // Each matched code is removed from the front of the remainder before the next
                  // match is tried.
                  for (; remainder.length() > 0; remainder = TextUtils2.removePrefix(code, remainder)) {
                     Matcher matcher = pattern.matcher(remainder);
                     RegexMatch match = PatternMatcher.findMatch(matcher, 0, remainder);
                     if (match == null || match.range().first != 0) {
                        return null;
                     }
                     code = match.value();
                     Iterable candidates = lookupCandidates(code);
                     if (candidates == null) {
                        return null;
                     }
                     ArrayList inRange = new ArrayList<>();
                     for (Object candidate : candidates) {
                        int value = ((Number) candidate).intValue();
                        if (1 <= value && value < 50) {
                           inRange.add(candidate);
                        }
                     }
                     if (inRange.isEmpty()) {
                        return null;
                     }
                     codes.add(new Pair(code, inRange));
                  }
                  if (codes.isEmpty()) {
                     return null;
                  }
                  return codes;
               }
            }
            return null;
         }
      }
      return null;
   }

   /**
    * Merges a line of two or more numbers with the next line when the current line has no marker,
    * the next one has one, and the next line's first piece is an amount from 1 to 49. The two
    * lines are joined with a space. The pass repeats on its own output while it has changed
    * something and more than one line remains, and stops when a pass returns an equal list.
    */
   public static List parseFragments(ArrayList lines) {
      boolean empty = lines.isEmpty();
      EmptyList emptyList = EmptyList.INSTANCE;
      if (empty) {
         return emptyList;
      }
      ArrayList merged = new ArrayList<>();
      int index = 0;
      boolean changed = false;
      nextLine: while (index < lines.size()) {
         String line = TextUtils2.trim((String) lines.get(index)).toString();
         // Blank lines are dropped from the output.
         if (line.length() == 0) {
            index++;
            continue;
         }
         int nextIndex = index + 1;
         if (nextIndex < lines.size()) {
            String next = TextUtils2.trim((String) lines.get(nextIndex)).toString();
            String current = TextUtils2.trim(line).toString();
            String following = TextUtils2.trim(next).toString();
            // A line of numbers followed by a line with a marker is merged into one entry.
            if (current.length() != 0 && following.length() != 0 && !containsAnyMarker(current) && containsAnyMarker(following)) {
               String head = TextUtils2.trim(current).toString();
               Pair parsed;
               parsedBlock: {
                  if (head.length() == 0) {
                     parsed = new Pair(Boolean.FALSE, emptyList);
                  } else {
                     String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                     Pattern pattern = Pattern.compile(regex);
                     Matcher matcher = pattern.matcher(head);
                     Iterable pieces;
                     if (!matcher.find()) {
                        pieces = Lists.singletonList(head.toString());
                     } else {
                        ArrayList split = new ArrayList<>(10);
                        int start = 0;
                        do {
                           split.add(head.subSequence(start, matcher.start()).toString());
                           start = matcher.end();
                        } while (matcher.find());
                        split.add(head.subSequence(start, head.length()).toString());
                        pieces = split;
                     }
                     ArrayList parts = new ArrayList<>();
                     for (Object piece : pieces) {
                        if (((String) piece).length() > 0) {
                           parts.add(piece);
                        }
                     }
                     // Every piece must be all digits and parse to a value from 1 to 49; one bad
                     // piece cancels the merge for this line.
                     if (parts.size() >= 2) {
                        ArrayList numbers = new ArrayList<>();
                        int size = parts.size();
                        int partIndex = 0;
                        while (partIndex < size) {
                           Object item = parts.get(partIndex);
                           partIndex++;
                           String part = (String) item;
                           for (int i = 0; i < part.length(); i++) {
                              if (!Character.isDigit(part.charAt(i))) {
                                 parsed = new Pair(Boolean.FALSE, emptyList);
                                 break parsedBlock;
                              }
                           }
                           Integer number = NumberParser.parseIntOrNull(part);
                           if (number != null) {
                              int value = number;
                              if (1 <= value && value < 50) {
                                 numbers.add(number);
                                 continue;
                              }
                              parsed = new Pair(Boolean.FALSE, emptyList);
                              break parsedBlock;
                           }
                           parsed = new Pair(Boolean.FALSE, emptyList);
                           break parsedBlock;
                        }
                        parsed = new Pair(Boolean.TRUE, numbers);
                     } else {
                        parsed = new Pair(Boolean.FALSE, emptyList);
                     }
                  }
               }
               boolean allNumbers = (Boolean) parsed.first;
               List numbers = (List) parsed.second;
               if (allNumbers && numbers.size() >= 2) {
                  String regex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                  Pattern pattern = Pattern.compile(regex);
                  Matcher matcher = pattern.matcher(following);
                  List pieces;
                  if (!matcher.find()) {
                     pieces = Lists.singletonList(following.toString());
                  } else {
                     ArrayList split = new ArrayList<>(10);
                     int start = 0;
                     do {
                        split.add(following.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                     } while (matcher.find());
                     split.add(following.subSequence(start, following.length()).toString());
                     pieces = split;
                  }
                  // The following line is split by a decoded pattern, and only its first piece is
                  // read as the amount.
                  String firstPiece = (String) ListOps.firstOrNull(pieces);
                  String amountText;
                  if (firstPiece != null) {
                     amountText = TextUtils2.trim(firstPiece).toString();
                  } else {
                     amountText = null;
                  }
                  if (amountText == null) {
                     amountText = "";
                  }
                  if (amountText.length() != 0) {
                     int i = 0;
                     while (true) {
                        if (i >= amountText.length()) {
                           Integer value = NumberParser.parseIntOrNull(amountText);
                           if (value != null) {
                              int amount = value;
                              if (1 <= amount && amount < 50) {
                                 // Both lines are consumed, so the scan resumes two lines further
                                 // on.
                                 merged.add(TextUtils2.trim(line + " " + next).toString());
                                 index += 2;
                                 changed = true;
                                 continue nextLine;
                              }
                           }
                           break;
                        }
                        if (!Character.isDigit(amountText.charAt(i))) {
                           break;
                        }
                        i++;
                     }
                  }
               }
            }
         }
         // A line that is not merged is kept as it is.
         merged.add(line);
         index = nextIndex;
      }
      if (changed && merged.size() > 1) {
         List again = parseFragments(merged);
         if (!Intrinsics.areEqual(again, merged)) {
            return again;
         }
      }
      return merged;
   }

   /**
    * Collects candidate numbers for a text from several families of hints and intersects them.
    * Each family adds its numbers from 1 to 49 under a decoded group key through addFiltered,
    * while direct digit matches build a separate list. The result is direct filtered by the
    * intersection, direct alone, or the intersection alone. Any literal number from 1 to 49 in the
    * text is appended last, so duplicates are possible.
    */
   public static ArrayList getToneCandidates(String text) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      List wordList = Config.wordList;
      String simplified = Config.simplify(TextUtils2.trim(text).toString());
      LinkedHashMap groups = new LinkedHashMap<>();
      Iterator entryIterator = Config.groupTable.entrySet().iterator();
      int index = 0;
      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry) entryIterator.next();
         String key = (String) entry.getKey();
         List value = (List) entry.getValue();
         // Single-character group-table keys found in the text feed one group key.
         if (key.length() == 1 && TextUtils2.containsText(simplified, key, false)) {
            addFiltered(groups, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), value);
         }
      }
      Iterator numberIterator = Config.findNumbers(simplified).iterator();
      List emptyList = EmptyList.INSTANCE;
      while (numberIterator.hasNext()) {
         int number = ((Number) numberIterator.next()).intValue();
         String groupKey = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
         List words = Config.wordList;
         IntRange range = Config.digitRange;
         int first = range.first;
         int last = range.last;
         List mapped = null;
         String name;
         // Numbers outside Config.digitRange contribute an empty list, which addFiltered ignores.
         if (number <= last && first <= number) {
            name = Config.pinyinOf(number);
         } else {
            name = null;
         }
         if (name != null) {
            mapped = (List) Config.pinyinLists.get(name);
            if (mapped == null) {
               mapped = emptyList;
            }
         }
         addFiltered(groups, groupKey, mapped != null ? mapped : emptyList);
      }
      ArrayList direct = new ArrayList<>();
      String pairRegex = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
      MatchSequence matches = PatternMatcher.findAll(new PatternMatcher(pairRegex), simplified);
      MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
      while (iterator.hasNext()) {
         RegexMatch match = (RegexMatch) iterator.next();
         // Groups 1 and 2 are alternative captures for one digit, and groups 3 and 4 for another;
         // the first of each pair is preferred when non-empty.
         CharSequence tailGroup = (CharSequence) ((WrappedList) match.groupValues()).get(1);
         if (tailGroup.length() == 0) {
            tailGroup = (String) ((WrappedList) match.groupValues()).get(2);
         }
         Integer tail = NumberParser.parseIntOrNull((String) tailGroup);
         CharSequence headGroup = (CharSequence) ((WrappedList) match.groupValues()).get(3);
         if (headGroup.length() == 0) {
            headGroup = (String) ((WrappedList) match.groupValues()).get(4);
         }
         Integer head = NumberParser.parseIntOrNull((String) headGroup);
         // A tail digit 0 to 9 uses Config.digitCandidates; otherwise a head digit 0 to 4 uses
         // Config.digitCandidatesAlt. These values go to direct and are not part of the
         // intersection.
         if (tail != null && new IntRange(0, 9, 1).contains(tail)) {
            Iterable source = (List) Config.digitCandidates.get(tail + "");
            if (source == null) {
               source = emptyList;
            }
            ArrayList inRange = new ArrayList<>();
            for (Object candidate : source) {
               int value = ((Number) candidate).intValue();
               if (1 <= value && value < 50) {
                  inRange.add(candidate);
               }
            }
            direct.addAll(inRange);
            continue;
         }
         if (head != null && new IntRange(0, 4, 1).contains(head)) {
            Iterable source = (List) Config.digitCandidatesAlt.get(head + "");
            if (source == null) {
               source = emptyList;
            }
            ArrayList inRange = new ArrayList<>();
            for (Object candidate : source) {
               int value = ((Number) candidate).intValue();
               if (1 <= value && value < 50) {
                  inRange.add(candidate);
               }
            }
            direct.addAll(inRange);
         }
      }
      LinkedHashSet markerNumbers = new LinkedHashSet<>();
      StringFogImpl fog = StringFogDecoder.fogImpl;
      if (TextUtils2.containsText(simplified, fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         markerNumbers.addAll(Config.firstGroupNumbers);
      }
      if (TextUtils2.containsText(simplified, fog.decrypt(new byte[]{}, new byte[]{}),
            false) || TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         markerNumbers.addAll(Config.secondGroupNumbers);
      }
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         markerNumbers.addAll(Config.thirdGroupNumbers);
      }
      if (!markerNumbers.isEmpty()) {
         addFiltered(groups,
               fog.decrypt(new byte[]{},
               new byte[]{}), markerNumbers);
      }
      LinkedHashSet classNumbers = new LinkedHashSet<>();
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         classNumbers.addAll(Config.fourthGroupNumbers);
      }
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         classNumbers.addAll(Config.fifthGroupNumbers);
      }
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         classNumbers.addAll(Config.sixthGroupNumbers);
      }
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         classNumbers.addAll(Config.seventhGroupNumbers);
      }
      if (TextUtils2.containsText(simplified,
            fog.decrypt(new byte[]{}, new byte[]{}), false)) {
         classNumbers.addAll(Config.eighthGroupNumbers);
      }
      if (!classNumbers.isEmpty()) {
         addFiltered(groups,
               fog.decrypt(new byte[]{},
               new byte[]{}), classNumbers);
      }
      LinkedHashSet keywordMatches = new LinkedHashSet<>();
      for (String keyword : (List<String>) Config.keywordList) {
         if (TextUtils2.containsText(simplified, keyword, false)) {
            List keywordNumbers = (List) Config.keywordNumbers.get(keyword);
            if (keywordNumbers == null) {
               keywordNumbers = emptyList;
            }
            keywordMatches.addAll(keywordNumbers);
         }
      }
      if (!keywordMatches.isEmpty()) {
         addFiltered(groups, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), keywordMatches);
      }
      LinkedHashSet sectionMatches = new LinkedHashSet<>();
      StringFogImpl sectionFog = StringFogDecoder.fogImpl;
      if (TextUtils2.containsText(simplified, sectionFog.decrypt(new byte[]{}, new byte[]{}), false)) {
         List section = (List) Config.sectionNumbers.get(sectionFog.decrypt(new byte[]{},
               new byte[]{}));
         sectionMatches.addAll(section == null ? emptyList : section);
      }
      if (TextUtils2.containsText(simplified,
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), false)) {
         List section = (List) Config.sectionNumbers.get(sectionFog.decrypt(new byte[]{},
               new byte[]{}));
         sectionMatches.addAll(section == null ? emptyList : section);
      }
      if (!sectionMatches.isEmpty()) {
         addFiltered(groups,
               sectionFog.decrypt(new byte[]{},
               new byte[]{}), sectionMatches);
      }
      LinkedHashSet otherSectionMatches = new LinkedHashSet<>();
      if (TextUtils2.containsText(simplified,
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), false)) {
         List section = (List) Config.sectionNumbers.get(sectionFog.decrypt(new byte[]{},
               new byte[]{}));
         otherSectionMatches.addAll(section == null ? emptyList : section);
      }
      if (TextUtils2.containsText(simplified,
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), false)) {
         List section = (List) Config.sectionNumbers.get(sectionFog.decrypt(new byte[]{},
               new byte[]{}));
         otherSectionMatches.addAll(section != null ? section : emptyList);
      }
      if (!otherSectionMatches.isEmpty()) {
         addFiltered(groups,
               sectionFog.decrypt(new byte[]{},
               new byte[]{}), otherSectionMatches);
      }
      // Four decoded substrings are removed before the trait checks, so those words cannot trigger
      // them.
      String reduced = TextUtils2.replace(TextUtils2.replace(TextUtils2.replace(TextUtils2.replace(simplified,
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), ""),
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), ""),
            sectionFog.decrypt(new byte[]{},
            new byte[]{}), ""),
            sectionFog.decrypt(new byte[]{}, new byte[]{}),
            "");
      LinkedHashSet firstTraitMatches = new LinkedHashSet<>();
      if (TextUtils2.containsText(reduced,
            sectionFog.decrypt(new byte[]{}, new byte[]{}), false)) {
         firstTraitMatches.addAll(Config.ninthGroupNumbers);
      }
      if (TextUtils2.containsText(reduced, sectionFog.decrypt(new byte[]{}, new byte[]{}),
            false)) {
         firstTraitMatches.addAll(Config.tenthGroupNumbers);
      }
      if (!firstTraitMatches.isEmpty()) {
         addFiltered(groups,
               sectionFog.decrypt(new byte[]{},
               new byte[]{}), firstTraitMatches);
      }
      LinkedHashSet secondTraitMatches = new LinkedHashSet<>();
      if (TextUtils2.containsText(reduced,
            sectionFog.decrypt(new byte[]{}, new byte[]{}), false)) {
         secondTraitMatches.addAll(Config.eleventhGroupNumbers);
      }
      if (TextUtils2.containsText(reduced, sectionFog.decrypt(new byte[]{}, new byte[]{}),
            false)) {
         secondTraitMatches.addAll(Config.twelfthGroupNumbers);
      }
      if (!secondTraitMatches.isEmpty()) {
         addFiltered(groups,
               sectionFog.decrypt(new byte[]{}, new byte[]{}),
               secondTraitMatches);
      }
      ArrayList result = new ArrayList<>();
      // Each group's values are turned into a set before intersecting.
      LinkedHashMap groupSets = new LinkedHashMap<>(MapCapacity.mapCapacity(groups.size()));
      for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
         groupSets.put(entry.getKey(), ListOps.toSet((Iterable) entry.getValue()));
      }
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      // Numbers common to every matched group.
      Set common;
      if (!groupSets.isEmpty()) {
         Iterable values = groupSets.values();
         ArrayList valueSets = new ArrayList<>(CollectionUtils.capacityFor(values, 10));
         for (Set set : (Iterable<Set>) values) {
            valueSets.add(ListOps.toSet(set));
         }
         if (!valueSets.isEmpty()) {
            // The intersection starts from the first group's set and narrows with each later
            // group: {3, 15, 27} and {15, 27, 39} give {15, 27}.
            common = ListOps.toSet((Iterable) ListOps.first(valueSets));
            for (Set set : (List<Set>) ListOps.drop(1, valueSets)) {
               common = ListOps.intersect(common, set);
            }
         } else {
            common = EmptySet.INSTANCE;
         }
      } else {
         common = EmptySet.INSTANCE;
      }
      // When both sources are present, direct is filtered by the intersection, keeping its order
      // and repeats: direct [3, 15, 15] against {15, 27} gives [15, 15].
      if (!direct.isEmpty() && !groups.isEmpty()) {
         ArrayList filtered = new ArrayList<>();
         int size = direct.size();
         while (index < size) {
            Object item = direct.get(index);
            index++;
            if (common.contains(((Number) item).intValue())) {
               filtered.add(item);
            }
         }
         result.addAll(filtered);
      } else if (!direct.isEmpty()) {
         result.addAll(direct);
      } else if (!groups.isEmpty()) {
         result.addAll(ListOps.toList(common));
      }
      String normalized = Config.normalizeText(simplified);
      // cleanupPattern runs only on non-empty text. The numbers left after the decoded filtering
      // are appended when they lie in 1 to 49.
      String replaced = normalized.length() != 0 ? Config.cleanupPattern.replace(normalized, "") : normalized;
      StringFogImpl digitFog = StringFogDecoder.fogImpl;
      String regex = digitFog.decrypt(new byte[]{}, new byte[]{});
      Pattern pattern = Pattern.compile(regex);
      String digitsOnly = pattern.matcher(replaced).replaceAll("");
      String numberRegex = digitFog.decrypt(new byte[]{}, new byte[]{});
      MatchSequence numberMatches = PatternMatcher.findAll(new PatternMatcher(numberRegex), digitsOnly);
      MatchSequenceIterator numberMatchIterator = new MatchSequenceIterator(numberMatches);
      while (numberMatchIterator.hasNext()) {
         Integer value = NumberParser.parseIntOrNull(((RegexMatch) numberMatchIterator.next()).value());
         if (value != null) {
            int number = value;
            if (1 <= number && number < 50) {
               result.add(value);
            }
         }
      }
      return result;
   }

   /**
    * Removes marker suffixes from the end repeatedly, trimming after each removal, until none
    * matches or the text is empty. The marker list is sorted again with SwitchComparator 24 on
    * every pass.
    */
   public static String stripSuffixes(String text) {
      String result = TextUtils2.trim(text).toString();
      while (result.length() > 0) {
         Iterator iterator = ListOps.sortedWith(ListOps.toIterable(Dictionaries.markers), new SwitchComparator(24)).iterator();
         boolean stripped = false;
         while (iterator.hasNext()) {
            String suffix = (String) iterator.next();
            if (result.endsWith(suffix)) {
               result = TextUtils2.trim(TextUtils2.removeSuffix(suffix, result)).toString();
               stripped = true;
               break;
            }
         }
         if (!stripped) {
            return result;
         }
      }
      return result;
   }
}
