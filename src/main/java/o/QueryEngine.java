/*
 * Parses raw multi-line order text into ParsedQuery objects, renders processed results back into
 * display text, and reads or updates customer, draw and entry records. parseText does the core
 * work: it normalizes and splits the text into lines, sends each line down a route chosen by
 * whether it carries a spec from PhoneticConverter.parseVersionSpec or matches the digit rules,
 * and collects plain section lines apart from per-word quantity maps. parseMessage and
 * parseOrEmpty are entry points that wrap parseText. formatResult, formatTotals, renderOutput and
 * the join helpers turn a ProcessResult back into text. Each direct SQLite read takes a connection
 * from Database and offers it back to Database.pool in a finally block, while record writes go
 * through EntryDao tasks.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.core.*;
import java.nio.charset.StandardCharsets;
import kotlin.collections.builders.ListBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static methods use no instance state; an instance carries only its kind, which picks the
 * branch taken in the overridden Object methods and in onResult.
 */
public final class QueryEngine implements ResultListener2 {

    /**
     * Shared preallocated instances. Of these kinds, only 6 reaches a special case: toString on
     * TAG_SIX returns "kotlin.Unit", and every other listed kind falls to the default branches.
     */
    public static final QueryEngine TAG_ONE = new QueryEngine(1);
    public static final QueryEngine TAG_TWO = new QueryEngine(2);
    public static final QueryEngine TAG_FIVE = new QueryEngine(5);
    public static final QueryEngine TAG_SIX = new QueryEngine(6);
    public static final QueryEngine TAG_SEVEN = new QueryEngine(7);
    public static final QueryEngine TAG_EIGHT = new QueryEngine(8);
    // Sentinel of a LazyValue whose initializer has not run yet (kotlin UNINITIALIZED_VALUE).
    public static final QueryEngine UNINITIALIZED = new QueryEngine(0);

    /**
     * Final, so an instance's behaviour in clone, onResult, equals, hashCode and toString is fixed
     * at construction.
     */
    public final int kind;

    public QueryEngine(int kind) {
        this.kind = kind;
    }

    /**
     * Splits the message only when lotteryMode equals a constant decrypted by StringFogImpl and
     * regionBlocks is non-empty. In that case Lists.extractPair yields two halves and each
     * non-blank half is parsed on its own. Otherwise the trimmed processedText is parsed as one
     * piece.
     */
    public static ParsedQuery parseMessage(PipelineResult message) {
        // The decoded value is discarded here and in the other bare decode calls in this class.
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String text = message.processedText;
        String type = message.lotteryMode;
        if (Intrinsics.areEqual(type, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                && !message.regionBlocks.isEmpty()) {
            Pair parts = Lists.extractPair(message);
            String firstPart = (String) parts.first;
            String secondPart = (String) parts.second;
            // The first half is added before the second, so every later merge keeps that order.
            ListBuilder pending = Lists.newListBuilder();
            if (!TextUtils2.isNullOrBlank(firstPart)) {
                pending.add(parseText(firstPart));
            }
            if (!TextUtils2.isNullOrBlank(secondPart)) {
                pending.add(parseText(secondPart));
            }
            ListBuilder parsed = Lists.build(pending);
            // When both halves are blank, the whole trimmed text is parsed, exactly as if the mode
            // check had failed.
            if (parsed.isEmpty()) {
                return parseText(TextUtils2.trim(text).toString());
            }
            if (parsed.isEmpty()) {
                ProcessResult emptyResult = new ProcessResult(Lineup.EMPTY, TayloringGroup.EMPTY, TayloringGroup.EMPTY, 0, null, null);
                return new ParsedQuery(new QueryPart(emptyResult, Lineup.EMPTY, TayloringGroup.EMPTY), Lineup.EMPTY);
            }
            // A single non-blank half is returned as parsed, with no merge step.
            if (parsed.getSize() == 1) {
                return (ParsedQuery) ListOps.single(parsed);
            }
            // With two halves, PinyinConverter.mergeResults merges the process results. The
            // normalized lines and the inputs are concatenated in half order.
            ArrayList results = new ArrayList<>(CollectionUtils.sizeOrDefault(parsed, 10));
            ListIterator resultIterator = parsed.listIterator(0);
            while (resultIterator.hasNext()) {
                results.add(((ParsedQuery) resultIterator.next()).part.processResult);
            }
            ProcessResult merged = PinyinConverter.mergeResults(results);
            ArrayList lines = new ArrayList<>();
            ListIterator lineIterator = parsed.listIterator(0);
            while (lineIterator.hasNext()) {
                ListOps.addAllTo(((ParsedQuery) lineIterator.next()).part.normalizedLines, lines);
            }
            ArrayList inputs = new ArrayList<>();
            ListIterator inputIterator = parsed.listIterator(0);
            while (inputIterator.hasNext()) {
                ListOps.addAllTo(((ParsedQuery) inputIterator.next()).inputs, inputs);
            }
            // Counts are rebuilt from the combined inputs instead of merging each half's own count
            // map, so they always match the merged inputs list.
            LinkedHashMap counts = PhoneticConverter.buildCountMap(inputs);
            return new ParsedQuery(new QueryPart(merged, lines, counts), inputs);
        }
        return parseText(TextUtils2.trim(text).toString());
    }

    /**
     * A null or blank input returns an empty ParsedQuery built from the EMPTY constants, a zero
     * and two nulls, without calling parseText.
     */
    public static ParsedQuery parseOrEmpty(String rawText) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils2.isNullOrBlank(rawText)) {
            ProcessResult emptyResult = new ProcessResult(Lineup.EMPTY, TayloringGroup.EMPTY, TayloringGroup.EMPTY, 0, null, null);
            return new ParsedQuery(new QueryPart(emptyResult, Lineup.EMPTY, TayloringGroup.EMPTY), Lineup.EMPTY);
        }
        return parseText(TextUtils2.trim(rawText).toString());
    }

    /**
     * Renders a heading line, a constant decrypted by StringFogImpl, followed by one "key = value"
     * line per key in KeyFormatter.sortKeys order. For example, a key x mapped to 3 becomes "x =
     * 3". An empty map yields "" so that callers can drop the section.
     */
    public static String formatKeyValues(Map map) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        if (map.isEmpty()) {
            return "";
        }
        ArrayList list = new ArrayList<>();
        list.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        Set keys = map.keySet();
        // Keys must be Strings. A non-String key fails with ClassCastException when the loop reads
        // it.
        for (String key : (List<String>) KeyFormatter.sortKeys(keys)) {
            list.add(key + " = " + map.get(key) + "");
        }
        return ListOps.join(list, "\n", null, 62);
    }

    /**
     * Hashes the device id from Lists.deviceId with SHA-256 over its UTF-8 bytes. If
     * ContextHolder.REF holds no Context, it logs and returns null instead.
     */
    public static String deviceNumber() {
        try {
            Context context = (Context) ContextHolder.REF.get();
            if (context != null) {
                String deviceId = Lists.deviceId(context);
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = deviceId.getBytes(StandardCharsets.UTF_8);
                byte[] hash = digest.digest(bytes);
                // 设备标识哈希后取 8 位十进制
                long value = new BigInteger(1, hash).mod(BigInteger.valueOf(100000000L)).longValue();
                return String.format("", value);
            }
            Logger.log("DeviceIdentityPort: context not bound (call KotlinAndroidBridge.bindContext)");
            return null;
        } catch (Throwable thrown) {
            // Any failure, including NoSuchAlgorithmException from getInstance, propagates as the
            // same throwable, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    private final void noop(int kind, Object payload) {
        // 有意为空
    }

    /**
     * Drops every line whose trimmed form starts with the first decrypted prefix or passes
     * CommonUtils.startsWithDecoded. Kept lines stay untrimmed; they are rejoined with newlines
     * and only trailing whitespace is removed.
     */
    public static String stripMarkedLines(String text) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        Iterable lines = TextUtils2.lines(text);
        ArrayList kept = new ArrayList<>();
        for (Object line : lines) {
            String trimmed = TextUtils2.trim((String) line).toString();
            StringFogImpl fog = StringFogDecoder.fogImpl;
            if (!TextUtils2.startsWith(trimmed, fog.decrypt(new byte[]{}, new byte[]{}))
                    && !CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, trimmed)) {
                kept.add(line);
            }
        }
        return TextUtils2.trimEnd(ListOps.join(kept, "\n", null, 62)).toString();
    }

    /**
     * Builds 20 repetitions of a decrypted separator, a newline, and then the cash total. The
     * manual-total part is appended only when manualTotal is non-null.
     */
    public static String formatTotals(ProcessResult result) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        // adjust stays 0 when diff is null, so a missing diff takes the same decrypted-constant
        // branch as a diff of zero. Any other value is rendered through CommonUtils.concatWithInt.
        int adjust = 0;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        builder.append(TextUtils2.repeat(fog.decrypt(new byte[]{23}, new byte[]{}), 20));
        builder.append("\n");
        builder.append("" + result.totalCash + "");
        Number manualTotal = result.manualTotal;
        if (manualTotal != null) {
            int manual = manualTotal.intValue();
            Integer manualAdjust = result.diff;
            if (manualAdjust != null) {
                adjust = manualAdjust;
            }
            builder.append("" + manual + "" + (adjust == 0
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : CommonUtils.concatWithInt(adjust, "", ""))
                    + "");
        }
        String text = builder.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return text;
    }

    /**
     * Prepends the header and a newline only when mode equals a decrypted constant and body is not
     * blank. Otherwise body is returned unchanged, so a header never appears on its own.
     */
    public static String withHeader(String mode, String header, String body) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        if (mode.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})) && !TextUtils2.isNullOrBlank(body)) {
            return CommonUtils.concatThree(header, "\n", body);
        }
        return body;
    }

    /**
     * Returns all customer_directory rows, the most recent last_input_at first and then by name.
     * Null text columns become "".
     */
    public static ArrayList loadCustomers() {
        try {
            SQLiteDatabase ref = Database.acquire();
            try {
                ArrayList<ServerEntry> tmpArr = new ArrayList<>();
                Cursor c = ref.rawQuery("SELECT name, rebate_percent, created_at, last_input_at\nFROM customer_directory\nORDER BY last_input_at DESC, name ASC", null);
                try {
                    while (c.moveToNext()) {
                        String str1 = c.getString(0);
                        if (str1 == null) str1 = "";
                        double p = c.getDouble(1);
                        String str2 = c.getString(2);
                        if (str2 == null) str2 = "";
                        String str3 = c.getString(3);
                        if (str3 == null) str3 = "";
                        tmpArr.add(new ServerEntry(str1, p, str2, str3));
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(c, t);
                    throw t;
                }
                c.close();
                return tmpArr;
            } finally {
                // The connection returns to the pool whether the query succeeds or throws; without
                // this, each call would keep one pooled connection.
                Database.pool.offerLast(ref);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the body from finalResults and normalResults, appends the count entries under a
     * decrypted heading, and appends the totals only when withTotals is set. Trailing whitespace
     * is trimmed on both exits.
     */
    public static String formatResult(ProcessResult result, List lines, Map counts, boolean withTotals) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        Map normalResults = result.normalResults;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String body;
        // With two or more normalized lines, each line is analyzed again on its own, so each block
        // shows that line's own results instead of the merged finalResults. For two lines the
        // output is block1, a blank line, block2, a blank line, and then the normal-results block;
        // blank blocks are left out.
        if (lines.size() > 1) {
            ArrayList sections = new ArrayList<>();
            for (String line : (List<String>) lines) {
                String section = joinSortedKeys(PinyinConverter.analyzeText(line, true).finalResults);
                if (!TextUtils2.isNullOrBlank(section)) {
                    sections.add(section);
                }
            }
            String normalSection = formatKeyValues(normalResults);
            ArrayList combined = new ArrayList<>();
            combined.addAll(sections);
            if (!TextUtils2.isNullOrBlank(normalSection)) {
                combined.add(normalSection);
            }
            ArrayList nonBlank = new ArrayList<>();
            for (Object item : combined) {
                if (!TextUtils2.isNullOrBlank((String) item)) {
                    nonBlank.add(item);
                }
            }
            body = ListOps.join(nonBlank, "\n\n", null, 62);
        } else {
            // With zero or one line, the already computed finalResults are used as they stand.
            body = joinSortedKeys(result.finalResults);
            String normalSection = formatKeyValues(normalResults);
            // Both present: they are joined by a blank line. Body blank: the normal block is used,
            // or "" if it is blank too. Only the normal block blank: body is kept unchanged.
            if (!TextUtils2.isNullOrBlank(body) && !TextUtils2.isNullOrBlank(normalSection)) {
                body = CommonUtils.concatThree(body, "\n\n", normalSection);
            } else if (TextUtils2.isNullOrBlank(body)) {
                if (!TextUtils2.isNullOrBlank(normalSection)) {
                    body = normalSection;
                } else {
                    body = "";
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils2.isNullOrBlank(body)) {
            builder.append(TextUtils2.trimEnd(body).toString());
        }
        ArrayList entries = KeyFormatter.formatEntries(counts);
        if (!entries.isEmpty()) {
            // A blank line separates the counts from the body only when something precedes them,
            // so the output never starts with the separator.
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            builder.append(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            for (Object entry : entries) {
                builder.append("\n");
                builder.append((String) entry);
            }
        }
        if (!withTotals) {
            String text = builder.toString();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return TextUtils2.trimEnd(text).toString();
        }
        String text = builder.append("\n\n").append(formatTotals(result)).toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return TextUtils2.trimEnd(text).toString();
    }

    /**
     * Trims the text and, when withTotals is set, appends formatTotals after a blank line, or uses
     * the totals alone when the text is empty. Stripping runs after the totals are added, so a
     * totals line starting with a marked prefix is removed too.
     */
    public static final String renderOutput(boolean withTotals, boolean stripMarked, SectionSummary output) {
        String text = TextUtils2.trim(output.text).toString();
        if (withTotals) {
            ProcessResult result = output.result;
            text = text.length() == 0 ? formatTotals(result) : CommonUtils.concatThree(text, "\n\n", formatTotals(result));
        }
        return TextUtils2.trim(stripMarked ? stripMarkedLines(text) : text).toString();
    }

    /**
     * Each non-blank line follows one of three routes. A whole-line spec expands the line into
     * quantity maps. A line matching digitRules is tokenized, adjacent qualifying tokens are
     * merged, and each token is routed again. Any other line is segmented into words that are
     * checked one by one. Text without a usable spec becomes a section line; section lines are
     * analyzed together at the end, and the quantity maps add to the total and to finalResults.
     */
    public static ParsedQuery parseText(String rawText) {
        // Read once, so every ContentFilter.analyze call in this parse uses the same mode.
        int digitMode = PhoneticConverter.defaultCode;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        ArrayList sectionLines = new ArrayList<>();
        ArrayList mixedCoreInputs = new ArrayList<>();
        // CRLF is turned into LF after normalization, so the split on '\n' leaves no stray '\r' at
        // line ends.
        String sectionedText = TextUtils2.replace(Normalizer.normalize(rawText), "\r\n", "\n");
        char[] delimiters = {'\n'};
        // The lines are split on newlines, rejoined, normalized per item and flattened, and then
        // split again. The loop walks that final list, so one input line can yield several
        // entries.
        List<String> lines = (List<String>) TextUtils2.splitEach(Dictionaries.flatten(Normalizer.normalizeEach(
                ListOps.join(TextUtils2.splitByChars(sectionedText, delimiters), "\n", new CountingCollector(16), 30))),
                new String[]{"\n"});

        for (String rawLine : lines) {
            String line = TextUtils2.trim(rawLine).toString();
            // Blank entries contribute nothing to either output list.
            if (line.length() == 0) continue;

            String upperLine = PhoneticConverter.normalize(line);

            Pair versionParts = PhoneticConverter.parseVersionSpec(upperLine);
            // A whole-line spec takes precedence over the digit rules. The continue at the end of
            // this block keeps the line out of the other routes.
            if (versionParts != null) {
                List versions = (List) versionParts.first;
                String coreText = (String) versionParts.second;

                // A spec with a blank core leaves the original untrimmed line as a section line.
                if (TextUtils2.isNullOrBlank(coreText)) {
                    sectionLines.add(line);
                } else {
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});

                    // Tokenizes in two passes. First ContentFilter.analyze, sanitizing and
                    // dropping empties; then WordSplitter.segment on each token, sanitizing and
                    // dropping empties again.
                    Iterable analyzed = ContentFilter.analyze(coreText, KeywordIndexer.index(coreText), digitMode).tokens;
                    ArrayList ordinaryList = new ArrayList<>(CollectionUtils.sizeOrDefault(analyzed, 10));
                    for (String item : (Iterable<String>) analyzed) {
                        CommonUtils.addSanitized(item, ordinaryList);
                    }

                    ArrayList cleanTokens = new ArrayList<>();
                    List tokens = cleanTokens;
                    for (Object t : ordinaryList) {
                        if (((String) t).length() > 0) {
                            cleanTokens.add(t);
                        }
                    }
                    // If filtering leaves nothing, the trimmed core text is split with
                    // Lists.splitIntoTokens, so the line still produces tokens.
                    if (cleanTokens.isEmpty()) {
                        tokens = Lists.splitIntoTokens(TextUtils2.trim(coreText).toString());
                    }

                    ArrayList segments = new ArrayList<>();
                    for (Object ct : tokens) {
                        ListOps.addAllTo(WordSplitter.segment((String) ct), segments);
                    }

                    ArrayList finalWords = new ArrayList<>(CollectionUtils.sizeOrDefault(segments, 10));
                    for (Object p : segments) {
                        CommonUtils.addSanitized((String) p, finalWords);
                    }

                    ArrayList usedTokens = new ArrayList<>();
                    List words = usedTokens;
                    for (Object w : finalWords) {
                        if (((String) w).length() > 0) {
                            usedTokens.add(w);
                        }
                    }
                    // Same fallback after segmentation: the core text is split again from scratch,
                    // not the first-pass tokens.
                    if (usedTokens.isEmpty()) {
                        words = Lists.splitIntoTokens(TextUtils2.trim(coreText).toString());
                    }

                    ArrayList lineWork = new ArrayList<>();
                    for (Object token : words) {
                        // Every word is expanded against the same spec list, and the full line is
                        // passed along as context.
                        ListOps.addAllTo(PhoneticConverter.quantitiesFor(line, (String) token, versions), lineWork);
                    }

                    mixedCoreInputs.addAll(lineWork);
                }
                continue;
            }

            // The digit rules are tested on the trimmed normalized line, while later steps use the
            // untrimmed upperLine.
            if (PhoneticConverter.digitRules.matches(TextUtils2.trim(upperLine).toString())) {
                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                Iterable analyzed = ContentFilter.analyze(upperLine, KeywordIndexer.index(upperLine), digitMode).tokens;
                ArrayList ordinaryList = new ArrayList<>(CollectionUtils.sizeOrDefault(analyzed, 10));
                for (String item : (Iterable<String>) analyzed) {
                    CommonUtils.addSanitized(item, ordinaryList);
                }

                ArrayList cleanTokens = new ArrayList<>();
                List fallbackTokens = cleanTokens;
                for (Object t : ordinaryList) {
                    if (((String) t).length() > 0) {
                        cleanTokens.add(t);
                    }
                }
                if (cleanTokens.isEmpty()) {
                    fallbackTokens = Lists.splitIntoTokens(upperLine);
                }

                // 带倍数的标记后紧跟一个全是 1..49 数字的标记时，把两者合并为一个
                ArrayList bigToken = new ArrayList<>();
                // m advances by 2 after a merge and by 1 otherwise. Blank tokens are skipped and
                // produce no output.
                int m = 0;
                while (m < fallbackTokens.size()) {
                    String t1 = TextUtils2.trim((String) fallbackTokens.get(m)).toString();
                    if (t1.length() == 0) {
                        m++;
                        continue;
                    }
                    int next = m + 1;
                    // Any failed check leaves this labelled block and falls through to adding t1
                    // alone.
                    merge:
                    {
                        if (next < fallbackTokens.size()) {
                            String t2 = TextUtils2.trim((String) fallbackTokens.get(next)).toString();
                            String t1Upper = PhoneticConverter.normalize(t1);
                            Pair p1 = PhoneticConverter.parseVersionSpec(t1Upper);
                            // Only a token that has a spec can start a merge. The token that
                            // follows must parse as a bare amount: hasAmount set, a non-null
                            // amount and a blank desc.
                            if (p1 != null) {
                                ParseResult b = NameParser.parse(TextUtils2.trim(t2).toString());
                                if (b.hasAmount && b.amount != null && CommonUtils.trimmedLength(b.desc) == 0) {
                                    String mixVer = TextUtils2.trim((String) p1.second).toString();
                                    // t1's core must match charTable, and the numbers found in it
                                    // by the decrypted pattern decide the merge.
                                    if (PhoneticConverter.charTable.matches(mixVer)) {
                                        String pattern = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                        List numbers = ListOps.toList(
                                                ListOps.map(
                                                        PatternMatcher.findAll(new PatternMatcher(pattern), mixVer),
                                                        new CountingCollector(14)
                                                )
                                        );
                                        // Every number must lie in 1..49. For example, cores with
                                        // 3, 12 and 49 merge, while a core containing 0 or 50 does
                                        // not; an empty match list also blocks the merge.
                                        if (!numbers.isEmpty()) {
                                            for (Object number : numbers) {
                                                int v = ((Number) number).intValue();
                                                if (1 > v || v >= 50) {
                                                    break merge;
                                                }
                                            }
                                            // The merged token is the normalized t1, a space, and
                                            // t2. Both tokens are consumed.
                                            bigToken.add(TextUtils2.trim(t1Upper + " " + t2).toString());
                                            m += 2;
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    bigToken.add(t1);
                    m = next;
                }

                // Each token is parsed again. No spec, or a spec with a blank core, keeps the
                // token as a section line. Otherwise each segmented core word is expanded, with
                // the token as context.
                for (Object tokenObj : bigToken) {
                    String ct = (String) tokenObj;
                    Pair p = PhoneticConverter.parseVersionSpec(PhoneticConverter.normalize(ct));
                    if (p == null) {
                        sectionLines.add(ct);
                    } else {
                        List mult = (List) p.first;
                        String corePart = (String) p.second;
                        if (TextUtils2.isNullOrBlank(corePart)) {
                            sectionLines.add(ct);
                        } else {
                            for (String c : (List<String>) WordSplitter.segment(corePart)) {
                                String trimmed = TextUtils2.trim(c).toString();
                                if (trimmed.length() == 0) continue;
                                mixedCoreInputs.addAll(PhoneticConverter.quantitiesFor(ct, trimmed, mult));
                            }
                        }
                    }
                }
            } else {
                Pair versionSpec = PhoneticConverter.parseVersionSpec(upperLine);
                if (versionSpec == null) {
                    // Each segmented word is checked for its own spec, so a line can contribute
                    // section lines and quantity maps at the same time.
                    for (String raw : (List<String>) WordSplitter.segment(line)) {
                        String single = TextUtils2.trim(raw).toString();
                        if (single.length() == 0) continue;
                        Pair sub = PhoneticConverter.parseVersionSpec(PhoneticConverter.normalize(single));
                        if (sub == null) {
                            sectionLines.add(single);
                        } else {
                            List mult = (List) sub.first;
                            String coreText = (String) sub.second;
                            if (TextUtils2.isNullOrBlank(coreText)) {
                                sectionLines.add(single);
                            } else {
                                for (String word : (List<String>) WordSplitter.segment(coreText)) {
                                    String trimmedWord = TextUtils2.trim(word).toString();
                                    if (trimmedWord.length() == 0) continue;
                                    mixedCoreInputs.addAll(PhoneticConverter.quantitiesFor(single, trimmedWord, mult));
                                }
                            }
                        }
                    }
                } else {
                    List versions = (List) versionSpec.first;
                    String coreText = (String) versionSpec.second;
                    if (TextUtils2.isNullOrBlank(coreText)) {
                        sectionLines.add(line);
                    } else {
                        for (String word : (List<String>) WordSplitter.segment(coreText)) {
                            String trimmedWord = TextUtils2.trim(word).toString();
                            if (trimmedWord.length() == 0) continue;
                            mixedCoreInputs.addAll(PhoneticConverter.quantitiesFor(line, trimmedWord, versions));
                        }
                    }
                }
            }
        }

        // Normalizes each section line, falling back to the raw text when normalization gives a
        // blank result. If analysis yields no tokens, the trimmed line itself is kept, so no
        // non-blank section line is lost.
        ArrayList normalizedRegions = new ArrayList<>();
        for (Object regionObj : sectionLines) {
            String region = (String) regionObj;
            String upperRegion = PhoneticConverter.normalize(region);
            if (TextUtils2.isNullOrBlank(upperRegion)) {
                upperRegion = region;
            }
            String trimmed = TextUtils2.trim(upperRegion).toString();
            if (trimmed.length() == 0) continue;

            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            Iterable analyzed = ContentFilter.analyze(trimmed, KeywordIndexer.index(trimmed), digitMode).tokens;
            ArrayList split = new ArrayList<>(CollectionUtils.sizeOrDefault(analyzed, 10));
            for (String s : (Iterable<String>) analyzed) {
                CommonUtils.addSanitized(s, split);
            }

            ArrayList nonEmpty = new ArrayList<>();
            for (Object l : split) {
                if (((String) l).length() > 0) {
                    nonEmpty.add(l);
                }
            }
            if (!nonEmpty.isEmpty()) {
                normalizedRegions.addAll(nonEmpty);
                continue;
            }
            normalizedRegions.add(trimmed);
        }

        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});

        String innerJoined = ListOps.join(normalizedRegions, "\n", null, 62);
        // All section lines are analyzed together as one newline-joined text, giving one
        // ProcessResult.
        ProcessResult n = PinyinConverter.analyzeText(innerJoined, true);

        // Each quantity map adds the Number stored under a decrypted key. A missing or non-numeric
        // value counts as 0.
        int extraCounts = 0;
        for (Object itemObj : mixedCoreInputs) {
            Map item = (Map) itemObj;
            Object v = item.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            Number num = (v instanceof Number) ? (Number) v : null;
            extraCounts += num != null ? num.intValue() : 0;
        }

        // The extras are added to the analyzed cash total, and the diff is recomputed against the
        // new total only when a manual total exists. For example, totalCash 100, extras 20 and a
        // manual total of 110 give a total of 120 and a diff of 10.
        int totalResps = n.totalCash + extraCounts;
        Number manualTotal = n.manualTotal;
        ProcessResult newN = ProcessResult.copy(n, totalResps, null,
                manualTotal != null ? Integer.valueOf(totalResps - manualTotal.intValue()) : null, 23);

        // finalResults counts only the quantity maps; the results of the section lines stay inside
        // newN.
        LinkedHashMap finalResults = PhoneticConverter.buildCountMap(mixedCoreInputs);

        QueryPart newQuery = new QueryPart(
                newN,
                normalizedRegions,
                finalResults
        );

        StringFogDecoder.decode(new byte[]{}, new byte[]{});

        // The inputs list puts the quantity maps first, followed by the parts from each normalized
        // section line in order.
        ArrayList d1 = new ArrayList<>();
        d1.addAll(mixedCoreInputs);

        for (Object line : normalizedRegions) {
            d1.addAll(PhoneticConverter.parseParts((String) line));
        }

        return new ParsedQuery(newQuery, d1);
    }

    /**
     * Returns up to cnts draws for one region, newest draw_date first and then the highest id. A
     * cnts below 1 is raised to 1.
     */
    public static ArrayList loadRecentDraws(String reg, int cnts) {
        try {
            SQLiteDatabase ref = Database.acquire();
            try {
                int limit = (cnts < 1) ? 1 : cnts;
                ArrayList<DrawRecord> tmpArr = new ArrayList<>();
                Cursor c = ref.rawQuery("SELECT draw_date, region_code, normal_numbers_json, special_number, updated_at\nFROM draws\nWHERE region_code = ?\nORDER BY draw_date DESC, id DESC\nLIMIT ?", new String[]{reg, String.valueOf(limit)});
                try {
                    while (c.moveToNext()) {
                        String d1 = c.getString(0);
                        if (d1 == null) d1 = "";
                        String regCod = c.getString(1);
                        // A null column falls back to "" for the dates, to the requested region
                        // for the code, and to "[]" for the number list. The number list and the
                        // special number are then combined by joinDrawNumbers.
                        if (regCod == null) regCod = reg;
                        String rawNorm = c.getString(2);
                        if (rawNorm == null) rawNorm = "[]";
                        String rawSpec = c.getString(3);
                        if (rawSpec == null) rawSpec = "";

                        String numJoined = RegexMatcher.joinDrawNumbers(rawNorm, rawSpec);
                        String d2 = c.getString(4);
                        if (d2 == null) d2 = "";

                        tmpArr.add(new DrawRecord(d1, regCod, numJoined, d2));
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(c, t);
                    throw t;
                }
                c.close();
                return tmpArr;
            } finally {
                // The connection is returned to the pool on every exit, as in loadCustomers.
                Database.pool.offerLast(ref);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up one customer by exact match on the trimmed name. Returns null when no row exists;
     * if several rows match, only the first is read.
     */
    public static ServerEntry findCustomer(String inpName) {
        try {
            SQLiteDatabase ref = Database.acquire();
            try {
                Cursor c = ref.rawQuery("SELECT name, rebate_percent, created_at, last_input_at FROM customer_directory WHERE name = ?", new String[]{TextUtils2.trim(inpName).toString()});
                ServerEntry entry;
                try {
                    if (!c.moveToFirst()) {
                        entry = null;
                    } else {
                        String str1 = c.getString(0);
                        if (str1 == null) str1 = "";
                        double p = c.getDouble(1);
                        String str2 = c.getString(2);
                        if (str2 == null) str2 = "";
                        String str3 = c.getString(3);
                        if (str3 == null) str3 = "";
                        entry = new ServerEntry(str1, p, str2, str3);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(c, t);
                    throw t;
                }
                c.close();
                return entry;
            } finally {
                Database.pool.offerLast(ref);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns "" for an empty map. Otherwise the keys are sorted by ListOps.sorted and each is
     * rendered on its own line through a kind-0 MapFunction over the same map.
     */
    public static String joinSortedKeys(Map map) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        if (map.isEmpty()) {
            return "";
        }
        return ListOps.join(ListOps.sorted(map.keySet()), "\n", new MapFunction(map, 0), 30);
    }

    /**
     * Blank or whitespace-only names become "unknown" before both are passed to a kind-5
     * RecordSqlOperation run by EntryDao. The int it returns is passed through unchanged.
     */
    public int compareOrdinal(String a, String b) {
        String trimmedA = TextUtils2.trim(a).toString();
        String safeA = TextUtils2.isNullOrBlank(trimmedA) ? "unknown" : trimmedA;
        String trimmedB = TextUtils2.trim(b).toString();
        String safeB = !TextUtils2.isNullOrBlank(trimmedB) ? trimmedB : "unknown";

        return ((Number) EntryDao.execute(new RecordSqlOperation(5, safeA, safeB))).intValue();
    }

    /**
     * Kind 11 returns this same instance, kind 12 a new kind-12 instance, and every other kind
     * defers to Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        QueryEngine copy = this;
        switch (this.kind) {
            case 11:
                break;
            case 12:
                copy = new QueryEngine(12);
                break;
            default:
                return super.clone();
        }
        return copy;
    }

    /**
     * Kind 15 ignores every code. Other kinds cast the payload to Throwable only for codes 6, 7
     * and 8, so a payload that is not a Throwable fails there with ClassCastException.
     */
    @Override
    public void onResult(int code, Object payload) {
        switch (this.kind) {
            case 15:
                break;
            default:
                if (code != 6 && code != 7 && code != 8) {
                    break;
                }
                Throwable throwable = (Throwable) payload;
                break;
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 11:
                return other == null || other == this;
            default:
                return super.equals(other);
        }
    }

    /**
     * An empty map returns true without any database call. Otherwise EntryDao runs a kind-1
     * MapFunction over the entries.
     */
    public boolean registerKeys(Map<String, ?> entries) {
        if (entries.isEmpty()) return true;
        System.currentTimeMillis();
        boolean flag = (Boolean) EntryDao.execute(new MapFunction(entries, 1));

        // Only after a successful write is each sanitized, non-empty key published asynchronously
        // as a WordUpdate; a failed write publishes nothing.
        if (flag) {
            Iterable<String> keys = entries.keySet();
            ArrayList words = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
            for (String s : keys) {
                CommonUtils.addSanitized(s, words);
            }
            ArrayList nonEmpty = new ArrayList<>();
            for (Object w : words) {
                if (((String) w).length() > 0) {
                    nonEmpty.add(w);
                }
            }
            for (Object word : nonEmpty) {
                CallBusPublisher.publishAsync(new WordUpdate((String) word));
            }
        }
        System.currentTimeMillis();
        return flag;
    }

    /**
     * Kind 11 always hashes to 0; all other kinds use the identity hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 11:
                return 0;
            default:
                return super.hashCode();
        }
    }

    /**
     * A non-positive id, or a null result from the kind-0 EntryDbTask, returns "". On success, the
     * region set goes to replaceRegion for the record's date and customer, and the third element
     * of the info triple is returned.
     */
    public String updateRecord(long recordId, EntryDraft draftEntries) {
        if (recordId > 0L) {
            Pair updated = (Pair) EntryDao.execute(new EntryDbTask(draftEntries, recordId, 0));
            if (updated != null) {
                Triple info = (Triple) updated.first;
                Iterable regions = (Set) updated.second;
                String recordDate = (String) info.first;
                String customerName = (String) info.second;
                // 只保留澳门与香港两个地区
                ArrayList directRegions = new ArrayList<>();
                for (Object region : regions) {
                    String code = (String) region;
                    if (!Intrinsics.areEqual(code, "MACAU") && !Intrinsics.areEqual(code, "HONGKONG")) {
                        continue;
                    }
                    directRegions.add(region);
                }
                EntryDao.replaceRegion(recordDate, customerName, ListOps.toSet(directRegions));
                return (String) info.third;
            }
        }
        return "";
    }

    /**
     * A non-positive id, or a null task result, returns false. A blank name is stored as "".
     */
    public boolean updateRegion(long lineId, String newName) {
        if (lineId > 0L) {
            String trimmedName = TextUtils2.trim(newName).toString();
            String safeName = TextUtils2.isNullOrBlank(trimmedName) ? "" : trimmedName;

            Triple properInfos = (Triple) EntryDao.execute(new EntryDbTask(lineId, safeName));
            if (properInfos != null) {
                // The regions come from the third element of the returned triple, while its first
                // two elements name the record to update.
                Iterable origRegions = (Iterable) properInfos.third;
                // 只保留澳门与香港两个地区
                ArrayList directRegions = new ArrayList<>();
                for (Object region : origRegions) {
                    String code = (String) region;
                    if (!Intrinsics.areEqual(code, "MACAU") && !Intrinsics.areEqual(code, "HONGKONG")) {
                        continue;
                    }
                    directRegions.add(region);
                }
                Set targetDirectRegions = ListOps.toSet(directRegions);
                EntryDao.replaceRegion((String) properInfos.first, (String) properInfos.second, targetDirectRegions);
                return true;
            }
        }
        return false;
    }

    /**
     * The entry is inserted first, and then replaceRegion receives every region code in the draft,
     * with no filtering to the two regions. Duplicate codes collapse in toSet.
     */
    public long insertRecord(EntryDraft draftEntries) {
        long insertedId = ((Number) EntryDao.execute(new MultiCallback(5, draftEntries))).longValue();
        String recordDate = draftEntries.recordDate;
        String customerName = draftEntries.customerName;
        Iterable regionStats = draftEntries.regionStats;

        ArrayList directRegions = new ArrayList<>(CollectionUtils.sizeOrDefault(regionStats, 10));
        for (EntryRegionStatsRow r : (Iterable<EntryRegionStatsRow>) regionStats) {
            directRegions.add(r.regionCode);
        }
        EntryDao.replaceRegion(recordDate, customerName, ListOps.toSet(directRegions));
        return insertedId;
    }

    /**
     * Kind 6 prints "kotlin.Unit" and kind 11 prints "null"; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return "kotlin.Unit";
            case 11:
                return "null";
            default:
                return super.toString();
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so a checked throwable leaves the method
        // unwrapped. The RuntimeException return type lets callers write "throw sneakyThrow(t)" so
        // the compiler sees the path end, even though the method never returns.
        throw (T) thrown;
    }
}
