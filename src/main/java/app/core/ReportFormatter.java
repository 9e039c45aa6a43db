/*
 * Turns a parsed entry into JSON reply strings and stores it through QueryEngine. formatResult is
 * the entry point: it reads the command and the event classification, parses the segment into a
 * PipelineResult, and asks buildOutcome for either a ready failure envelope or computed rows plus
 * change entries. buildOutcome applies its validation gates in a fixed order and calls collectRows
 * and collectChanges. formatResult then stores the record with sendWithRetry. Every reply is
 * assembled by buildPayload, whose bitmask argument picks which optional fields take defaults, and
 * keys and messages come from the shared StringFogImpl.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.builders.ListBuilder;
import o.QueryEngine;

/**
 * The static methods do the work; INSTANCE exists so that buildOutcome can reach formatChange.
 */
public final class ReportFormatter {
    /**
     * Prefix that formatResult looks for at the start of the upper-cased command. It is also
     * stripped from the command before the sub-command comparisons, whether or not the
     * change-notice classification applies.
     */
    public static final String headerTag;
    /**
     * Separator passed to QueryEngine.withHeader when collectRows puts a section header above a
     * rendered summary.
     */
    public static final String separatorTag;
    /**
     * Key written only in buildRangeObject's zero-difference branch.
     */
    public static final String fieldName;
    /**
     * Created last in the static block; buildOutcome calls formatChange through it.
     */
    public static final ReportFormatter INSTANCE;

    static {
        // All three constants are produced once, at class initialisation, by the shared
        // StringFogImpl, so every later read sees the same text.
        StringFogImpl fog = StringFogDecoder.fogImpl;
        headerTag = fog.decrypt(new byte[]{}, new byte[]{});
        separatorTag = fog.decrypt(new byte[]{}, new byte[]{});
        fieldName = fog.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new ReportFormatter();
    }

    /**
     * Compares each fragment's recorded manual total with a computed score and collects a
     * ChangeEntry for every mismatch, stopping once maxChanges are found. A computed score comes
     * from regionBodyCash (keyed by trimmed body, as collectRows fills it) when present, and
     * otherwise from PinyinConverter.analyzeText, memoised in a local map so that a body repeated
     * across fragments is analysed once. The returned ChangeSet also carries one summary entry
     * that compares the peeled manual total with calc.totalCash.
     */
    public static ChangeSet collectChanges(
            PipelineResult pipeline,
            ProcessResult calc,
            Map regionBodyCash,
            int maxChanges) {
        List fragmentScores = pipeline.scoreFragments;
        List manualTotals = pipeline.entryFragmentManualTotals;
        List manualBodies = pipeline.entryFragmentManualTotalBodies;
        // peeledDiff is calculated minus manual: a totalCash of 120 against a manual 100 gives 20,
        // and against 130 gives -10. It stays null when no peeled manual total was entered.
        Integer peeledManualTotal = pipeline.entryPeeledManualTotal;
        Integer peeledDiff;
        if (peeledManualTotal != null) {
            int manualValue = peeledManualTotal.intValue();
            peeledDiff = calc.totalCash - manualValue;
        } else {
            peeledDiff = null;
        }
        ArrayList changes = new ArrayList<>();
        int manualCount;
        // Capacity is the number of manual totals, with a minimum of 4; manualCount is assigned
        // inside the expression.
        HashMap scoreCache = new HashMap<>((manualCount = manualTotals.size()) < 4 ? 4 : manualCount);
        int fragmentCount = fragmentScores.size();
        // The size check in the loop condition enforces maxChanges: with a limit of 1, as
        // buildOutcome passes when no header tag matched, the loop stops right after the first
        // mismatch.
        for (int entryIndex = 0; entryIndex < fragmentCount && changes.size() < maxChanges; entryIndex++) {
            // A fragment with no recorded manual total at the same position is skipped; getOrNull
            // also covers a manual list that is shorter than the fragment list.
            Integer fragmentManualValue = (Integer) ListOps.getOrNull(entryIndex, manualTotals);
            if (fragmentManualValue != null) {
                int recordedScore = fragmentManualValue;
                String body = TextUtils2.trim((String) fragmentScores.get(entryIndex)).toString();
                // Blank fragments, and those that DomainParser.isBareHost accepts, are not
                // compared.
                if (body.length() != 0 && !DomainParser.isBareHost(body)) {
                    // A non-blank manual body for the entry replaces the fragment text as the
                    // lookup body; a null or blank one leaves the fragment text in place.
                    String manualBody = (String) ListOps.getOrNull(entryIndex, manualBodies);
                    String displayBody;
                    if (manualBody != null) {
                        displayBody = TextUtils2.trim(manualBody).toString();
                    } else {
                        displayBody = null;
                    }
                    if (displayBody == null) {
                        displayBody = "";
                    }
                    if (displayBody.length() > 0) {
                        body = displayBody;
                    }
                    String cacheKey = TextUtils2.trim(body).toString();
                    // A hit in regionBodyCash wins over local analysis, so totals that collectRows
                    // already computed are reused as they are.
                    Number cached = (Integer) regionBodyCash.get(cacheKey);
                    int calcScore;
                    if (cached != null) {
                        calcScore = cached.intValue();
                    } else {
                        // isEmptyBody is true when the lookup body is the fragment text rather
                        // than a manual body; analyzeText receives it together with the body.
                        boolean isEmptyBody = displayBody.length() == 0;
                        String autoBody = CommonUtils.concat(isEmptyBody ? "" : "", cacheKey);
                        Object score = scoreCache.get(autoBody);
                        // Memoises the analyzeText result per key for this call only; the map is
                        // dropped when the method returns.
                        if (score == null) {
                            Integer counted = PinyinConverter.analyzeText(cacheKey, isEmptyBody).totalCash;
                            scoreCache.put(autoBody, counted);
                            score = counted;
                        }
                        calcScore = ((Number) score).intValue();
                    }
                    // Mismatches are stored with a 1-based entry number, so fragment 0 is reported
                    // as entry 1.
                    if (calcScore != recordedScore) {
                        changes.add(new ChangeEntry(recordedScore, calcScore, Integer.valueOf(entryIndex + 1), peeledManualTotal, peeledDiff));
                    }
                }
            }
        }
        // The summary entry exists only when a peeled manual total was given and differs from the
        // calculated total. Equal totals (diff 0) give null, which buildOutcome treats as no
        // blocking mismatch.
        ChangeEntry summaryEntry = peeledManualTotal != null
                && peeledDiff != null
                && peeledDiff.intValue() != 0
                ? new ChangeEntry(peeledManualTotal.intValue(), calc.totalCash, null, peeledManualTotal, peeledDiff)
                : null;
        return new ChangeSet(changes, summaryEntry);
    }

    /**
     * Builds a two-row table object. The first row holds cells for the calculated total (from) and
     * for the manual total (to, or empty text when null). The second row holds a status cell,
     * chosen from to and diff, plus a fixed cell. The whole table is wrapped together with a type
     * entry.
     */
    public static JsonObject buildRangeObject(int from, Integer to, Integer diff) {
        String missingStr;
        if (to != null) {
            missingStr = to.toString();
        } else {
            missingStr = null;
        }
        // A missing manual total is shown as empty text rather than as the word null.
        if (missingStr == null) {
            missingStr = "";
        }
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonObject rangePart;
        // There are three kinds of status cell: no manual total (or no diff), an exact match (diff
        // 0), and a mismatch.
        if (to != null && diff != null) {
            if (diff.intValue() == 0) {
                rangePart = new JsonObject();
                String key = fog.decrypt(new byte[]{}, new byte[]{});
                rangePart.put(fog.decrypt(new byte[]{}, new byte[]{}), key);
                String value = fog.decrypt(new byte[]{}, new byte[]{});
                rangePart.put(fieldName, value);
                String noteKey = fog.decrypt(new byte[]{}, new byte[]{});
                rangePart.put(fog.decrypt(new byte[]{}, new byte[]{}), noteKey);
            } else {
                rangePart = new JsonObject();
                String key = fog.decrypt(new byte[]{}, new byte[]{});
                rangePart.put(fog.decrypt(new byte[]{}, new byte[]{}), key);
                String diffKey = fog.decrypt(new byte[]{}, new byte[]{});
                // Only the size of the difference is written: a diff of 20 and a diff of -20 both
                // become "20", so the sign is not kept in this cell.
                rangePart.put("" + Math.abs(diff.intValue()) + "", diffKey);
                String noteKey = fog.decrypt(new byte[]{}, new byte[]{});
                rangePart.put(fog.decrypt(new byte[]{}, new byte[]{}), noteKey);
            }
        } else {
            // Without both a manual total and a difference, only a label and one fixed cell are
            // written.
            rangePart = new JsonObject();
            String key = fog.decrypt(new byte[]{}, new byte[]{});
            rangePart.put(fog.decrypt(new byte[]{}, new byte[]{}), key);
            rangePart.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        }
        // tableHeaders ends up as [[totalCell, missingCell], [rangePart, emptyCell]].
        JsonArray tableHeaders = new JsonArray();
        JsonArray headerInner = new JsonArray();
        JsonObject totalCell = new JsonObject();
        String totalLabelKey = fog.decrypt(new byte[]{}, new byte[]{});
        totalCell.put(fog.decrypt(new byte[]{}, new byte[]{}), totalLabelKey);
        String totalValueKey = fog.decrypt(new byte[]{}, new byte[]{});
        totalCell.put(String.valueOf(from), totalValueKey);
        headerInner.put(totalCell);
        JsonObject missingCell = new JsonObject();
        String missingLabelKey = fog.decrypt(new byte[]{}, new byte[]{});
        missingCell.put(fog.decrypt(new byte[]{}, new byte[]{}), missingLabelKey);
        missingCell.put(missingStr, fog.decrypt(new byte[]{}, new byte[]{}));
        headerInner.put(missingCell);
        tableHeaders.put(headerInner);
        JsonArray rangeRow = new JsonArray();
        rangeRow.put(rangePart);
        JsonObject emptyCell = new JsonObject();
        emptyCell.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        emptyCell.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        rangeRow.put(emptyCell);
        tableHeaders.put(rangeRow);
        JsonObject result = new JsonObject();
        String typeKey = fog.decrypt(new byte[]{}, new byte[]{});
        result.put(fog.decrypt(new byte[]{}, new byte[]{}), typeKey);
        result.put(tableHeaders, fog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Renders (text, score) pairs as numbered lines, one per pair, joined with newlines. Numbering
     * starts at 1, the score is read as an int, and each text is cut to 200 characters by
     * TextUtils2.truncate. An empty list gives an empty string.
     */
    public static String joinEntries(List entries) {
        ArrayList lines = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
        Iterator iterator = entries.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int number = index + 1;
            // index turns negative only after int overflow past Integer.MAX_VALUE entries.
            // throwIndexOverflow handles that case, and the throw null after it is only reached if
            // that call returns.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Pair seg = (Pair) item;
            String text = (String) seg.first;
            // Each line holds the number, then the score, then the truncated text, with fixed text
            // between them.
            lines.add("" + number + "" + ((Number) seg.second).intValue()
                    + "" + TextUtils2.truncate(text, 200));
            index = number;
        }
        return ListOps.joinToString(lines, "\n", null, 62);
    }

    /**
     * Builds the standard reply JSON and returns it as a string; the formatter argument is not
     * read. Bit values: 0x8 rows, 0x10 newLineHint, 0x20 left, 0x40 eventId, 0x80 success2, 0x100
     * debugInfo, 0x200 lotteryMode. Example: 984 (0x3D8) sets every bit except 0x20, so only
     * success, summary, error and left come from the caller. 368 (0x170) keeps rows, success2 and
     * lotteryMode.
     */
    public static String buildPayload(
            ReportFormatter formatter,
            boolean success,
            String summary,
            String error,
            JsonObject rowsRaw,
            String newLineHint,
            String left,
            String eventId,
            boolean success2,
            JsonArray debugInfo,
            long lotteryMode,
            int defaults) {
        // Each set bit of defaults replaces the matching optional argument with its default value.
        JsonObject rows = (defaults & 8) != 0 ? new JsonObject() : rowsRaw;
        String hint = (defaults & 0x10) != 0 ? "" : newLineHint;
        // tiplist stays null when bit 0x100 is set, and a null list is written as an empty array
        // further down.
        JsonArray tiplist = null;
        Object leftValue;
        if ((defaults & 0x20) != 0) {
            leftValue = null;
        } else {
            leftValue = left;
        }
        String eventValue;
        if ((defaults & 0x40) != 0) {
            eventValue = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        } else {
            eventValue = eventId;
        }
        // With bit 0x80 set, the flag is forced to false whatever success2 holds.
        boolean flag = (defaults & 0x80) != 0 ? false : success2;
        if ((defaults & 0x100) == 0) {
            tiplist = debugInfo;
        }
        if ((defaults & 0x200) != 0) {
            lotteryMode = 0L;
        }
        JsonObject payload = new JsonObject();
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // put and putLong take the value first and the key second, while putBoolean and putInt
        // take the key first; keep that argument order when adding fields.
        payload.putBoolean(fog.decrypt(new byte[]{-109, -91}, new byte[]{}), success);
        payload.put(summary, fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(error,
                fog.decrypt(new byte[]{},
                new byte[]{}));
        String extraKey = fog.decrypt(new byte[]{}, new byte[]{});
        // An empty object is always written under extraKey.
        payload.put(new JsonObject(), extraKey);
        String tipsKey = fog.decrypt(new byte[]{},
                new byte[]{});
        payload.put(tiplist == null ? new JsonArray() : tiplist, tipsKey);
        payload.put(rows, fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(hint,
                fog.decrypt(new byte[]{},
                new byte[]{}));
        payload.putBoolean(fog.decrypt(new byte[]{},
                new byte[]{}), flag);
        String leftKey = fog.decrypt(new byte[]{},
                new byte[]{});
        // A null left is written as JsonObject.NULL, so the key is present with an explicit null.
        payload.put(leftValue == null ? JsonObject.NULL : leftValue, leftKey);
        payload.put(eventValue,
                fog.decrypt(new byte[]{},
                new byte[]{}));
        // The long field is added only for a positive value, so a caller that passes 0 or sets bit
        // 0x200 gets no such key.
        if (lotteryMode > 0L) {
            payload.putLong(lotteryMode,
                    fog.decrypt(new byte[]{},
                    new byte[]{}));
        }
        return payload.toString();
    }

    /**
     * Stores the computed entry through QueryEngine and returns a Triple of (record id, error text
     * or null, key text). A positive lotteryMode is used as an existing record id for
     * updateRecord; otherwise a new record is inserted under a fresh counter key. Throwables from
     * the store calls are caught and turned into id 0 with a message, so callers test the id.
     */
    public static Triple sendWithRetry(
            PipelineResult pipeline,
            String left,
            String error,
            String newLineHint,
            ProcessResult calc,
            String rows,
            boolean peeledList,
            EntryComputeBundle compute,
            long lotteryMode) {
        ArrayList blocks = compute.betLines;
        ArrayList regions = compute.regionStats;
        QueryEngine engine = QueryEngine.TAG_ONE;
        Long noId = 0L;
        // Update path: builds the same EntryDraft as the insert path, but with an empty key, and
        // writes it to the record named by lotteryMode.
        if (lotteryMode > 0L) {
            String inputText = pipeline.processedText;
            String lotteryMode2 = pipeline.lotteryMode;
            int total = calc.totalCash;
            Integer manualTotal = pipeline.entryPeeledManualTotal;
            Integer diff = calc.diff;
            // The creation time is the current instant in ISO-8601 form, as Instant.toString gives
            // it.
            String createdSnapshot = Instant.now().toString();
            ArrayList fragmentPerfect = indexFragments(pipeline);
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String source = fog.decrypt(new byte[]{}, new byte[]{});
            String kind = fog.decrypt(new byte[]{}, new byte[]{});
            EntryDraft draft = new EntryDraft(error, newLineHint, left, inputText, rows, lotteryMode2, peeledList, total, manualTotal, diff,
                    createdSnapshot, regions, blocks, fragmentPerfect, "", source, kind, "", "");
            Object outcome;
            try {
                // Any Throwable from the update is wrapped in a Failure, so that
                // Results.exceptionOrNull can tell success from failure below.
                outcome = engine.updateRecord(lotteryMode, draft);
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            if (Results.exceptionOrNull(outcome) == null) {
                String regionCash = (String) outcome;
                // A successful update that returns blank text is still reported as a failure with
                // id 0.
                if (TextUtils2.isBlank(regionCash)) {
                    String message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    return new Triple(noId, message, "");
                }
                // On success the caller's id is echoed back, with the returned text as the third
                // element.
                Long id = lotteryMode;
                return new Triple(id, null, regionCash);
            }
            String message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            return new Triple(noId, message, "");
        }
        Object outcome;
        try {
            Holder counterHolder = EntryCounter.SHARED;
            // compareOrdinal's result is raised to at least 1 before EntryCounter.countText turns
            // it into the record key, so a count of 0 or less gives the key for 1.
            int tokenCount = engine.compareOrdinal(error, newLineHint);
            String key = EntryCounter.countText(tokenCount < 1 ? 1 : tokenCount);
            String inputText = pipeline.processedText;
            String lotteryMode2 = pipeline.lotteryMode;
            int total = calc.totalCash;
            Integer manualTotal = pipeline.entryPeeledManualTotal;
            Integer diff = calc.diff;
            String createdSnapshot = Instant.now().toString();
            ArrayList fragmentPerfect = indexFragments(pipeline);
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String source = fog.decrypt(new byte[]{}, new byte[]{});
            String kind = fog.decrypt(new byte[]{}, new byte[]{});
            Long insertedId = engine.insertRecord(new EntryDraft(error, newLineHint, left, inputText, rows, lotteryMode2, peeledList, total,
                    manualTotal, diff, createdSnapshot, regions, blocks, fragmentPerfect, key, source, kind, "", ""));
            // The insert id and the generated key are returned; formatResult later writes the key
            // into the reply when it is not blank.
            outcome = new Triple(insertedId, null, key);
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        Throwable failure = Results.exceptionOrNull(outcome);
        Triple result;
        if (failure == null) {
            result = (Triple) outcome;
        } else {
            // The error text starts from the exception message and falls back to the exception's
            // simple class name when the message is null or blank.
            String message = failure.getMessage();
            if (message != null) {
                if (TextUtils2.isBlank(message)) {
                    message = null;
                }
                if (message == null) {
                    message = failure.getClass().getSimpleName();
                }
            } else {
                message = failure.getClass().getSimpleName();
            }
            StringFogImpl fog = StringFogDecoder.fogImpl;
            // The nested conditions test the message against nine fragments in four groups and
            // pick one of five texts. A match in the first group gives the last text listed, the
            // second group the fourth, the third group the third, the fourth group the second, and
            // no match at all gives the first. When a message matches several groups, the earlier
            // group wins.
            String errorText = !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    && !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    ? !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    && !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    ? !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    && !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    ? !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    && !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    && !TextUtils2.containsText(message, fog.decrypt(new byte[]{}, new byte[]{}), true)
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{});
            // This failure branch reports id 0 and an empty key.
            result = new Triple(noId, errorText, "");
        }
        return result;
    }

    /**
     * Converts the (text, score) pairs in pipeline.fragmentScores into SegmentDraft records
     * numbered from 1 in list order, for storage alongside the entry; the index check handles int
     * overflow as in joinEntries.
     */
    public static ArrayList indexFragments(PipelineResult pipeline) {
        Iterable fragments = pipeline.fragmentScores;
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(fragments, 10));
        int index = 0;
        for (Object item : fragments) {
            int number = index + 1;
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Pair scoreZh = (Pair) item;
            String text = (String) scoreZh.first;
            int score = ((Number) scoreZh.second).intValue();
            list.add(new SegmentDraft(number, score, text));
            index = number;
        }
        return list;
    }

    /**
     * Splits the processed text into named sections according to lotteryMode and parses each
     * section with QueryEngine. It gathers per-section stats, rows numbered across all sections, a
     * map from trimmed section body to its total, a combined ProcessResult and a display summary.
     * The returned bundle feeds collectChanges (through the body-total map) and sendWithRetry
     * (rows and stats).
     */
    public static EntryComputeBundle collectRows(PipelineResult pipeline) {
        String lotteryMode = pipeline.lotteryMode;
        String inputText = pipeline.processedText;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        List sections;
        // The labelled blocks pick the (name, body) sections that match the mode.
        resolve: {
            // For this mode, when region blocks exist, the text is split into two parts and each
            // non-blank part becomes its own labelled section. If both parts are blank, the whole
            // trimmed text becomes one section.
            if (Intrinsics.areEqual(lotteryMode, fog.decrypt(new byte[]{}, new byte[]{}))
                    && !pipeline.regionBlocks.isEmpty()) {
                Pair split = Lists.extractPair(pipeline);
                String firstPart = (String) split.first;
                String secondPart = (String) split.second;
                ListBuilder builder = Lists.newListBuilder();
                if (!TextUtils2.isBlank(firstPart)) {
                    String label = fog.decrypt(new byte[]{}, new byte[]{});
                    builder.add(new Pair(label, firstPart));
                }
                if (!TextUtils2.isBlank(secondPart)) {
                    String label = fog.decrypt(new byte[]{}, new byte[]{});
                    builder.add(new Pair(label, secondPart));
                }
                ListBuilder built = Lists.build(builder);
                sections = built;
                if (built.isEmpty()) {
                    String label = fog.decrypt(new byte[]{}, new byte[]{});
                    String body = TextUtils2.trim(inputText).toString();
                    sections = Lists.listOf(new Pair(label, body));
                }
            } else {
                // String switch: the hash code only narrows the candidate and equals confirms it.
                // One value gets its own label, two others share a label through break shared, and
                // any other mode falls through to the default label. Each of these branches yields
                // one section that holds the whole trimmed text.
                int hashCode = lotteryMode.hashCode();
                shared: {
                    if (hashCode != -284840886) {
                        if (hashCode != 899276968) {
                            if (hashCode == 965571944 && lotteryMode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                                String label = fog.decrypt(new byte[]{}, new byte[]{});
                                String body = TextUtils2.trim(inputText).toString();
                                sections = Lists.listOf(new Pair(label, body));
                                break resolve;
                            }
                        } else if (lotteryMode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                            break shared;
                        }
                    } else if (lotteryMode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        break shared;
                    }
                    String label = fog.decrypt(new byte[]{}, new byte[]{});
                    String body = TextUtils2.trim(inputText).toString();
                    sections = Lists.listOf(new Pair(label, body));
                    break resolve;
                }
                String label = fog.decrypt(new byte[]{}, new byte[]{});
                String body = TextUtils2.trim(inputText).toString();
                sections = Lists.listOf(new Pair(label, body));
            }
        }
        // Capacities are sized from the section count; only resultCapacity (at least 1) and
        // bodyCapacity (at least 2) have minimums.
        int size = sections.size();
        ArrayList sectionRecords = new ArrayList<>(size);
        ArrayList regionRows = new ArrayList<>();
        int resultCount = sections.size();
        int resultCapacity = resultCount < 1 ? 1 : resultCount;
        ArrayList results = new ArrayList<>(resultCapacity);
        int summaryCount = sections.size();
        ArrayList summaries = new ArrayList<>(summaryCount);
        int bodyCount = sections.size();
        int bodyCapacity = bodyCount < 2 ? 2 : bodyCount;
        HashMap bodyTotals = new HashMap<>(bodyCapacity);
        Iterator iterator = sections.iterator();
        // rowNumber runs across all sections: a first section with 3 rows numbers them 1 to 3, and
        // the next section starts at 4.
        int rowNumber = 1;
        EmptyList emptyList;
        String summaryText;
        int cursor;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // These three are reset on each pass but are read only after the loop, where they
            // serve as the empty list, the default blank summary and the start index of the render
            // fallback.
            emptyList = EmptyList.INSTANCE;
            summaryText = "";
            cursor = 0;
            if (!hasNext) {
                break;
            }
            Pair section = (Pair) iterator.next();
            String sectionName = (String) section.first;
            String sectionBody = (String) section.second;
            // Each section is parsed on its own. Its ProcessResult is kept for the combined total,
            // and its position summary feeds both the rendered text and the stats row.
            ParsedQuery parsed = QueryEngine.parseText(sectionBody);
            QueryPart header = parsed.part;
            ProcessResult result = header.processResult;
            Map bodyCounts = header.positionSummary;
            results.add(result);
            String trimmedBody = TextUtils2.trim(sectionBody).toString();
            // Blank bodies are not recorded; when two sections have the same trimmed body, the map
            // keeps only the later total.
            if (trimmedBody.length() > 0) {
                bodyTotals.put(trimmedBody, result.totalCash);
            }
            // The rendered text is stored twice: in the SectionSummary used for the display
            // summary and in the EntryRegionStatsRow that is persisted.
            String rendered = QueryEngine.formatResult(result, header.normalizedLines, bodyCounts, false);
            summaries.add(new SectionSummary(sectionName, rendered, result));
            int total = result.totalCash;
            Map categoryCounts = result.finalResults;
            Map detailCounts = result.normalResults;
            sectionRecords.add(new EntryRegionStatsRow(sectionName, total, categoryCounts, detailCounts, bodyCounts, rendered));
            List rawRows = parsed.inputs;
            int rawRowCount = rawRows.size();
            ArrayList sectionRows = new ArrayList<>(rawRowCount);
            Iterator rowIterator = rawRows.iterator();
            int currentRow;
            while (true) {
                currentRow = rowNumber;
                if (!rowIterator.hasNext()) {
                    break;
                }
                Map row = (Map) rowIterator.next();
                // Tags are read only when the row value is a List. Any other type, or a missing
                // value, gives the shared empty list, and null items become empty strings.
                Object tagsValue = row.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                Iterable tagItems;
                if (tagsValue instanceof List) {
                    tagItems = (List) tagsValue;
                } else {
                    tagItems = null;
                }
                List tags;
                if (tagItems != null) {
                    int tagCapacity = CollectionUtils.sizeOrDefault(tagItems, 10);
                    ArrayList tagTexts = new ArrayList<>(tagCapacity);
                    for (Object tag : tagItems) {
                        String tagText;
                        if (tag != null) {
                            tagText = tag.toString();
                        } else {
                            tagText = null;
                        }
                        if (tagText == null) {
                            tagText = "";
                        }
                        tagTexts.add(tagText);
                    }
                    tags = tagTexts;
                } else {
                    tags = emptyList;
                }
                StringFogImpl rowFog = StringFogDecoder.fogImpl;
                // Each text field follows the same rule: a missing or null value becomes an empty
                // string, and anything else becomes its toString form.
                Object codeValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String codeText;
                if (codeValue != null) {
                    codeText = codeValue.toString();
                } else {
                    codeText = null;
                }
                String code = codeText == null ? "" : codeText;
                Object labelValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String labelText;
                if (labelValue != null) {
                    labelText = labelValue.toString();
                } else {
                    labelText = null;
                }
                String label = labelText == null ? "" : labelText;
                Object detailValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String detailText;
                if (detailValue != null) {
                    detailText = detailValue.toString();
                } else {
                    detailText = null;
                }
                String detail = detailText == null ? "" : detailText;
                Object noteValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String noteText;
                if (noteValue != null) {
                    noteText = noteValue.toString();
                } else {
                    noteText = null;
                }
                String note = noteText == null ? "" : noteText;
                Object sourceValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String sourceText;
                if (sourceValue != null) {
                    sourceText = sourceValue.toString();
                } else {
                    sourceText = null;
                }
                String source = sourceText == null ? "" : sourceText;
                Object targetValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String targetText;
                if (targetValue != null) {
                    targetText = targetValue.toString();
                } else {
                    targetText = null;
                }
                String target = targetText == null ? "" : targetText;
                Object extraValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String extraText;
                if (extraValue != null) {
                    extraText = extraValue.toString();
                } else {
                    extraText = null;
                }
                String extra = extraText == null ? "" : extraText;
                // Count stays null unless the value is a Number, which is truncated to int; weight
                // uses the same test but defaults to 0.
                Object countValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                Number countNumber;
                if (countValue instanceof Number) {
                    countNumber = (Number) countValue;
                } else {
                    countNumber = null;
                }
                Integer count = countNumber != null ? Integer.valueOf(countNumber.intValue()) : null;
                Object weightValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                Number weightNumber;
                if (weightValue instanceof Number) {
                    weightNumber = (Number) weightValue;
                } else {
                    weightNumber = null;
                }
                int weight = weightNumber != null ? weightNumber.intValue() : 0;
                Object commentValue = row.get(rowFog.decrypt(new byte[]{}, new byte[]{}));
                String commentText;
                if (commentValue != null) {
                    commentText = commentValue.toString();
                } else {
                    commentText = null;
                }
                String comment = commentText == null ? "" : commentText;
                // The counter moves on before the row is added, and the row keeps the number it
                // had on entry.
                rowNumber = currentRow + 1;
                sectionRows.add(new BetLine(sectionName, code, label, detail, tags, note, source, target, extra, count, weight, comment, currentRow));
            }
            // Leaves rowNumber at the next unused number, so the following section continues the
            // sequence.
            rowNumber = currentRow;
            ListOps.addAllTo(sectionRows, regionRows);
        }
        ProcessResult combined;
        // No sections gives an empty ProcessResult with total 0, one section is used as it is, and
        // several are merged by PinyinConverter.mergeResults.
        if (results.isEmpty()) {
            Map emptyMap;
            Map emptyMapCopy = emptyMap = MapsKt.emptyMap();
            combined = new ProcessResult(emptyList, emptyMapCopy, emptyMap, 0, null, null);
        } else if (results.size() == 1) {
            combined = (ProcessResult) results.get(0);
        } else {
            combined = PinyinConverter.mergeResults(results);
        }
        String separator = separatorTag;
        if (!summaries.isEmpty()) {
            if (combined == null) {
                if (summaries.size() == 1) {
                    ProcessResult single = ((SectionSummary) summaries.get(0)).result;
                } else {
                    Set registeredKeys = PinyinConverter.initials;
                    int capacity = CollectionUtils.sizeOrDefault(summaries, 10);
                    ArrayList summaryResults = new ArrayList<>(capacity);
                    int count = summaries.size();
                    int i = 0;
                    while (i < count) {
                        Object item = summaries.get(i);
                        i++;
                        summaryResults.add(((SectionSummary) item).result);
                    }
                    PinyinConverter.mergeResults(summaryResults);
                }
            }
            StringFogImpl summaryFog = StringFogDecoder.fogImpl;
            // For this mode with more than one section, summaries are looked up by name so that
            // two known sections appear in a fixed order, the second under a header. A duplicated
            // name keeps the later summary.
            if (lotteryMode.equals(summaryFog.decrypt(new byte[]{}, new byte[]{}))
                    && summaries.size() > 1) {
                int mapCapacity = MapCapacity.mapCapacity(CollectionUtils.sizeOrDefault(summaries, 10));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                LinkedHashMap byName = new LinkedHashMap<>(capacity);
                int count = summaries.size();
                int i = 0;
                while (i < count) {
                    Object item = summaries.get(i);
                    i++;
                    byName.put(((SectionSummary) item).name, item);
                }
                ArrayList parts = new ArrayList<>();
                StringFogImpl partFog = StringFogDecoder.fogImpl;
                SectionSummary firstSummary = (SectionSummary) byName.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                if (firstSummary != null) {
                    String text = QueryEngine.renderOutput(true, true, firstSummary);
                    if (!TextUtils2.isBlank(text)) {
                        parts.add(text);
                    }
                }
                SectionSummary secondSummary = (SectionSummary) byName.get(partFog.decrypt(new byte[]{},
                        new byte[]{}));
                if (secondSummary != null) {
                    String text = QueryEngine.renderOutput(true, true, secondSummary);
                    if (!TextUtils2.isBlank(text)) {
                        parts.add(QueryEngine.withHeader(partFog.decrypt(new byte[]{},
                                new byte[]{}), separator, text));
                    }
                }
                // If neither known section rendered any text, every section is rendered in list
                // order, and the header is added only to sections with one particular name.
                if (parts.isEmpty()) {
                    int total = summaries.size();
                    while (cursor < total) {
                        Object item = summaries.get(cursor);
                        cursor++;
                        SectionSummary summary = (SectionSummary) item;
                        String text = QueryEngine.renderOutput(true, true, summary);
                        if (!TextUtils2.isBlank(text)) {
                            String name = summary.name;
                            StringFogImpl nameFog = StringFogDecoder.fogImpl;
                            if (Intrinsics.areEqual(name,
                                    nameFog.decrypt(new byte[]{}, new byte[]{}))) {
                                text = QueryEngine.withHeader(nameFog.decrypt(new byte[]{},
                                        new byte[]{}), separator, text);
                            }
                            parts.add(text);
                        }
                    }
                }
                // Parts are separated by a blank line; an all-blank result leaves summaryText
                // empty.
                String joined = TextUtils2.trim(ListOps.joinToString(parts, "\n\n", null, 62)).toString();
                if (!TextUtils2.isBlank(joined)) {
                    summaryText = TextUtils2.trim(joined).toString();
                }
            } else {
                // Otherwise only the first section is rendered, under a header when the mode or
                // that section's name matches the listed values.
                SectionSummary firstSummary = (SectionSummary) ListOps.first(summaries);
                String text = QueryEngine.renderOutput(true, true, firstSummary);
                if (!TextUtils2.isBlank(text)) {
                    summaryText = TextUtils2.trim(TextUtils2.trim(lotteryMode.equals(summaryFog.decrypt(new byte[]{},
                            new byte[]{})) || Intrinsics.areEqual(firstSummary.name,
                            summaryFog.decrypt(new byte[]{},
                            new byte[]{}))
                            ? QueryEngine.withHeader(summaryFog.decrypt(new byte[]{},
                            new byte[]{}), separator, text) : text).toString()).toString();
                }
            }
        }
        return new EntryComputeBundle(combined, summaryText, sectionRecords, regionRows, bodyTotals);
    }

    /**
     * Stores a record that carries only the given texts and placeholders (no computed rows or
     * totals), then answers with either a success payload naming the new id and key or a failure
     * payload. The first two arguments feed compareOrdinal and the counter key, as in
     * sendWithRetry.
     */
    public final String runQuery(String lotteryMode, String left, String input, String rows, String newLineHint) {
        QueryEngine engine = QueryEngine.TAG_ONE;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        String defaultText = fog.decrypt(new byte[]{}, new byte[]{});
        Object outcome;
        try {
            Holder counterHolder = EntryCounter.SHARED;
            int tokenCount = engine.compareOrdinal(lotteryMode, left);
            // Same rule as in sendWithRetry: counts below 1 become 1.
            String tagOne = EntryCounter.countText(tokenCount < 1 ? 1 : tokenCount);
            String createdSnapshot = Instant.now().toString();
            EmptyList empty = EmptyList.INSTANCE;
            String kind = fog.decrypt(new byte[]{},
                    new byte[]{});
            String trimmedRows = TextUtils2.trim(rows).toString();
            String trimmedHint = TextUtils2.trim(newLineHint).toString();
            Long insertedId = engine.insertRecord(new EntryDraft(lotteryMode, left, defaultText, "", defaultText, "", false, 0, null, null,
                    createdSnapshot, empty, empty, empty, tagOne, input, kind, trimmedRows, trimmedHint));
            // Returns the id and key as a Pair so that the success branch below can split them;
            // failures are wrapped in Failure.
            outcome = new Pair(insertedId, tagOne);
        } catch (Throwable t) {
            outcome = new Failure(t);
        }
        Triple result;
        if (Results.exceptionOrNull(outcome) == null) {
            Pair pair = (Pair) outcome;
            long id = ((Number) pair.first).longValue();
            String tagOne = (String) pair.second;
            Long boxedId = id;
            result = new Triple(boxedId, null, tagOne);
        } else {
            Long boxedId = 0L;
            String message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            result = new Triple(boxedId, message, "");
        }
        long lotteryMode2 = ((Number) result.first).longValue();
        String errMsg = (String) result.second;
        String idStr = (String) result.third;
        // Success needs both a positive id and a non-blank key; an id without a key still produces
        // the failure reply.
        if (lotteryMode2 > 0L && !TextUtils2.isBlank(idStr)) {
            JsonObject payload = new JsonObject();
            StringFogImpl payloadFog = StringFogDecoder.fogImpl;
            payload.putLong(lotteryMode2, payloadFog.decrypt(new byte[]{}, new byte[]{}));
            payload.put(idStr,
                    payloadFog.decrypt(new byte[]{},
                    new byte[]{}));
            payload.putBoolean(payloadFog.decrypt(new byte[]{},
                    new byte[]{}), true);
            payload.putInt(payloadFog.decrypt(new byte[]{},
                    new byte[]{}), 0);
            payload.put(input,
                    payloadFog.decrypt(new byte[]{},
                    new byte[]{}));
            // Flags 368 keep the payload object and pass the id as the long field, which
            // buildPayload writes because it is positive.
            return buildPayload(this, true,
                    payloadFog.decrypt(new byte[]{},
                    new byte[]{}), defaultText, payload, null, null, null, false, null, lotteryMode2, 368);
        }
        StringFogImpl payloadFog = StringFogDecoder.fogImpl;
        // Flags 984 drop rows, hint, event, flag, tips and the long field, so only the error text
        // (the given message, else a default) and left are carried.
        return buildPayload(this, false, payloadFog.decrypt(new byte[]{}, new byte[]{}),
                errMsg == null
                ? payloadFog.decrypt(new byte[]{},
                new byte[]{}) : errMsg, null, null,
                payloadFog.decrypt(new byte[]{}, new byte[]{}), null, false, null, 0L, 984);
    }

    /**
     * Dispatches one request by command. The upper-cased command, with headerTag removed, is
     * compared with fixed sub-commands. One is answered at once with a failure reply, one stores a
     * plain record through runQuery, and the rest take the full path: parse the segment, validate
     * it through buildOutcome, build the response with totals, summary lists and the range table,
     * store it through sendWithRetry, and wrap everything with buildPayload.
     */
    public final String formatResult(
            String rawInput,
            String inputStatus,
            String lotteryMode,
            String left,
            String input,
            String rows,
            String eventId,
            long lotteryMode2) {
        Integer zero = 0;
        // A blank status falls back to a default command; Locale.ROOT keeps upper-casing
        // independent of the device locale.
        String command = TextUtils2.trim(TextUtils2.isBlank(inputStatus)
                ? StringFogDecoder.decode(new byte[]{},
                new byte[]{}) : inputStatus).toString().toUpperCase(Locale.ROOT);
        String classified = StatusClassifier.classify(eventId);
        boolean enableChangeNotice = Intrinsics.areEqual(classified,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}));
        String prefix = headerTag;
        boolean matchedHeaderTag;
        // The header tag counts only when the event classifies as the change-notice value;
        // otherwise change entries are neither collected in full nor shown.
        if (enableChangeNotice && TextUtils2.startsWith(command, prefix)) {
            matchedHeaderTag = true;
        } else {
            matchedHeaderTag = false;
        }
        String subCommand = TextUtils2.stripPrefix(prefix, command);
        if (Intrinsics.areEqual(subCommand,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return buildPayload(this, false,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), null, null,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), null, false, null, 0L, 984);
        }
        if (Intrinsics.areEqual(subCommand,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // runQuery receives input, rows, the classification, lotteryMode and left, in that
            // order. Both input and rows must be non-blank, or a failure reply is returned.
            if (!TextUtils2.isBlank(rows) && !TextUtils2.isBlank(input)) {
                return runQuery(TextUtils2.trim(input).toString(), TextUtils2.trim(rows).toString(), classified, lotteryMode, left);
            }
            return buildPayload(this, false,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), null, null,
                    StringFogDecoder.decode(new byte[]{}, new byte[]{}), null, false, null, 0L, 984);
        }
        // The segment to parse is left, or lotteryMode when left is blank.
        String segment = TextUtils2.trim(TextUtils2.isBlank(left) ? lotteryMode : left).toString();
        if (!TextUtils2.isBlank(rows) && !TextUtils2.isBlank(segment)) {
            JsonObject options = PayloadFormatter.parseOptions(rawInput);
            boolean strictMode = Intrinsics.areEqual(subCommand,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}));
            String changeText = "";
            // In strict mode, when the options enable the check and name the expected value, a
            // failed access check ends the request with a failure reply.
            if (strictMode && options.optBoolean(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), false)
                    && Intrinsics.areEqual(options.optString(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), ""),
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{})) && !PayloadFormatter.checkAccess(options, segment, input, rows)) {
                return buildPayload(this, false,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringFogDecoder.decode(new byte[]{}, new byte[]{}), null, null,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), null, false, null, 0L, 984);
            }
            boolean isExtend;
            // isExtend needs the matching sub-command and a passing access check. It is then
            // passed to buildOutcome, stored with the record and echoed in the response.
            if (Intrinsics.areEqual(subCommand,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{})) && PayloadFormatter.checkAccess(options, segment, input, rows)) {
                isExtend = true;
            } else {
                isExtend = false;
            }
            PipelineResult pipeline = Lists.parsePipeline(segment);
            RegexMatcher outcome = buildOutcome(pipeline, segment, input, rows, isExtend, matchedHeaderTag);
            // buildOutcome returns either a FailedEnvelope, whose JSON is returned unchanged, or a
            // RowOutcome; any other subtype throws NoWhenBranchMatchedException.
            if (outcome instanceof FailedEnvelope) {
                return ((FailedEnvelope) outcome).getEnvelopeJson();
            }
            if (!(outcome instanceof RowOutcome)) {
                throw new NoWhenBranchMatchedException();
            }
            RowOutcome rowOutcome = (RowOutcome) outcome;
            Pair outcome2 = RegexMatcher.pairOf(rowOutcome.getRows(), rowOutcome.getChanges());
            EntryComputeBundle rows2 = (EntryComputeBundle) outcome2.component1();
            ChangeSet changeSet = (ChangeSet) outcome2.component2();
            ProcessResult calc = rows2.calc;
            String summary = rows2.getDisplayText();
            Integer manualTotal = pipeline.entryPeeledManualTotal;
            // Change text is produced only when the header tag matched; otherwise changeText stays
            // empty and no change key is written.
            if (matchedHeaderTag) {
                changeText = changeSet.formatChanges();
            }
            // For this classification the manual total is ignored, so the response carries no
            // manual total and no range difference.
            if (Intrinsics.areEqual(classified,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                manualTotal = null;
            }
            // With a manual total, the copy records it with a difference of 0; without one, both
            // are cleared. The copy, not calc, is what gets stored.
            ProcessResult adjusted = manualTotal != null ? ProcessResult.copy(calc, 0, manualTotal, zero, 15)
                    : ProcessResult.copy(calc, 0, null, null, 15);
            int total = adjusted.totalCash;
            JsonObject response = new JsonObject();
            response.putInt(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), total);
            String manualKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            Object manualValue = adjusted.getManualTotal();
            response.put(manualValue == null ? JsonObject.NULL : manualValue, manualKey);
            String diffKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            Object diffValue = adjusted.diff;
            response.put(diffValue == null ? JsonObject.NULL : diffValue, diffKey);
            String nullKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            response.put(JsonObject.NULL, nullKey);
            response.put(summary,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The summary text is also parsed as JSON. Missing arrays default to empty arrays, and
            // a missing text field falls back to the raw summary.
            JsonObject parsedSummary = Lists.parseJson(summary,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}));
            String firstListKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonArray firstList = parsedSummary.optArray(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}));
            response.put(firstList == null ? new JsonArray() : firstList, firstListKey);
            String textKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            response.put(parsedSummary.optString(StringFogDecoder.decode(new byte[]{}, new byte[]{}), summary), textKey);
            String secondListKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            JsonArray secondList = parsedSummary.optArray(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            response.put(secondList == null ? new JsonArray() : secondList, secondListKey);
            String thirdListKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonArray thirdList = parsedSummary.optArray(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            response.put(thirdList == null ? new JsonArray() : thirdList, thirdListKey);
            String noteKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            response.put(parsedSummary.optString(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{})), noteKey);
            // With a manual total present the range object gets difference 0, which takes
            // buildRangeObject's match branch; without one it takes the no-manual branch.
            Integer rangeDiff = manualTotal == null ? null : zero;
            String rangeKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            response.put(buildRangeObject(total, manualTotal, rangeDiff), rangeKey);
            if (changeText.length() > 0) {
                response.put(changeText,
                        StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String modeKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            response.put(pipeline.lotteryMode, modeKey);
            response.putBoolean(StringFogDecoder.decode(new byte[]{}, new byte[]{}), isExtend);
            // lotteryMode2 is passed as the record id: a positive value means update that record,
            // and zero or less means insert a new one.
            Triple sentResult = sendWithRetry(pipeline, segment, input, rows, adjusted, summary, isExtend, rows2, lotteryMode2);
            long rid = ((Number) sentResult.first).longValue();
            String thirdErr = (String) sentResult.component2();
            String cfgKey = (String) sentResult.component3();
            // An update that did not return a positive id aborts with a failure reply, while a
            // failed insert falls through with saved false.
            if (lotteryMode2 > 0L && rid <= 0L) {
                return buildPayload(this, false,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}),
                        thirdErr == null
                        ? StringFogDecoder.decode(new byte[]{}, new byte[]{}) : thirdErr, null, null,
                        StringFogDecoder.decode(new byte[]{}, new byte[]{}), null,
                        false, null, 0L, 984);
            }
            boolean saved;
            if (rid > 0L) {
                saved = true;
            } else {
                saved = false;
            }
            // The saved flag is always written. The id is written only when the store returned a
            // positive id, and the key only when it is non-blank.
            response.putBoolean(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), saved);
            if (saved) {
                response.putLong(rid,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            if (!TextUtils2.isBlank(cfgKey)) {
                response.put(cfgKey,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            String statusKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            response.put(StatusClassifier.classify(eventId), statusKey);
            String summaryKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            // A saved record replaces the error text with a fixed message; an unsaved one keeps
            // the store's error, or a default if there is none.
            if (saved) {
                thirdErr = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (thirdErr == null || TextUtils2.isBlank(thirdErr)) {
                thirdErr = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            // Flags 368 keep the response object, pass saved as the second flag and pass rid as
            // the long field, which is written only when rid is positive.
            return buildPayload(this, true, summaryKey, thirdErr, response, null, null, null, saved, null, rid, 368);
        }
        return buildPayload(this, false,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}),
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}), null, null,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}), null, false, null, 0L, 984);
    }

    /**
     * Runs the validation gates for a parsed entry. It returns a FailedEnvelope at the first gate
     * that fails, else a RowOutcome with the computed rows and changes. Order: a refused mode
     * first; then, unless eventId is set, integrity errors and a FOUND parity status; then rows
     * are computed and findError checks fragments; then a summary mismatch, only when subCommand
     * is false; last, a MANUAL status unless eventId is set. eventId carries formatResult's extend
     * flag and subCommand its header-tag flag.
     */
    public final RegexMatcher buildOutcome(
            PipelineResult pipeline,
            String rawInput,
            String inputStatus,
            String test,
            boolean eventId,
            boolean subCommand) {
        SegmentationScoreReport parityReport = pipeline.parityReport;
        List fragmentScores = pipeline.fragmentScores;
        String inputText = pipeline.processedText;
        List regionLines = pipeline.integrityErrors;
        // This mode is refused before any parsing work; the reply has a detail object and one tip.
        if (Intrinsics.areEqual(pipeline.lotteryMode,
                StringFogDecoder.decode(new byte[]{},
                new byte[]{}))) {
            String error = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            String summary = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonObject rows = new JsonObject();
            String detailKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonObject detail = new JsonObject();
            String firstKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            detail.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), firstKey);
            String secondKey = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            detail.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), secondKey);
            rows.put(detail, detailKey);
            String left = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            String event = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            JsonArray tiplist = new JsonArray();
            JsonObject tip = new JsonObject();
            String tipKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            tip.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), tipKey);
            String tipKey2 = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            tip.put(StringFogDecoder.decode(new byte[]{}, new byte[]{}),
                    tipKey2);
            tiplist.put(tip);
            String payload = buildPayload(this, false, summary, error, rows, null, left, event, false, tiplist, 0L, 656);
            return new FailedEnvelope(payload);
        }
        PatternMatcher analyzerHolder = DomainParser2.trailingPattern;
        // The parse decision gives the reason lines, the status tested below, and the row lists
        // used in the FOUND and MANUAL replies.
        Decision ctx = DomainParser2.buildParseResult(parityReport);
        List lines = ctx.reasons;
        Outcome2 mode = ctx.status;
        // With eventId true, both the integrity check and the FOUND check are skipped.
        if (!eventId) {
            if (!regionLines.isEmpty()) {
                JsonObject rows = new JsonObject();
                String typeKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                rows.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), typeKey);
                String linesKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                rows.put(ListOps.joinToString(regionLines, "\n", null, 62), linesKey);
                String inputKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                rows.put(TextUtils2.truncate(inputText, 2000), inputKey);
                String emptyListKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                rows.put(new JsonArray(), emptyListKey);
                String noteKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                rows.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), noteKey);
                JsonArray lineRows = new JsonArray();
                String patternText = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Each integrity line is matched against one pattern, where group 1 is an entry
                // number and group 2 the message text. A line that does not match keeps its full
                // text and gets a default number.
                Pattern pattern = Pattern.compile(patternText);
                Iterator iterator = regionLines.iterator();
                String fragmentText;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    fragmentText = "";
                    if (!hasNext) {
                        break;
                    }
                    String line = TextUtils2.trim((String) iterator.next()).toString();
                    Matcher matcher = pattern.matcher(line);
                    RegexMatch match = PatternMatcher.findMatch(matcher, 0, line);
                    String number;
                    if (match == null || (number = (String) ((WrappedList) match.getGroups()).get(1)) == null) {
                        number = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (match != null) {
                        String rest = (String) ((WrappedList) match.getGroups()).get(2);
                        if (rest != null) {
                            line = rest;
                        }
                    }
                    String message = TextUtils2.trim(line).toString();
                    Number index = NumberParser.parseIntOrNull(number);
                    String fragment;
                    String trimmedFragment;
                    // The number is 1-based, so "3" looks up the third score fragment. A number
                    // that fails to parse, or one past the end of the list, leaves the fragment
                    // text empty.
                    if (index != null && (fragment = (String) ListOps.getOrNull(index.intValue() - 1, pipeline.getScoreFragments())) != null) {
                        trimmedFragment = TextUtils2.trim(fragment).toString();
                    } else {
                        trimmedFragment = null;
                    }
                    if (trimmedFragment != null) {
                        fragmentText = trimmedFragment;
                    }
                    JsonObject lineRow = new JsonObject();
                    lineRow.put(number,
                            StringFogDecoder.decode(new byte[]{},
                            new byte[]{}));
                    String messageKey = StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    lineRow.put(Lists.formatBody(message), messageKey);
                    String fragmentKey = StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    lineRow.put(TextUtils2.truncate(fragmentText, 200), fragmentKey);
                    lineRows.put(lineRow);
                }
                rows.put(lineRows,
                        StringFogDecoder.decode(new byte[]{},
                        new byte[]{}));
                String summaryKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                // The summary is taken from the first integrity line and falls back to empty text
                // when that entry is null.
                String firstLine = (String) ListOps.firstOrNull(regionLines);
                String summary = ""
                        .concat(firstLine != null ? firstLine : fragmentText);
                JsonObject wrapper = new JsonObject();
                wrapper.put(rows, StringFogDecoder.decode(new byte[]{}, new byte[]{}));
                String left = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String event = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonArray tiplist = new JsonArray();
                JsonObject tip = new JsonObject();
                String tipKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                tip.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), tipKey);
                String tipKey2 = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                tip.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), tipKey2);
                tiplist.put(tip);
                // Flags 656 keep left, event and tips, and clear the hint, the flag and the long
                // field.
                String payload = buildPayload(this, false, summaryKey, summary, wrapper, null, left, event, false, tiplist, 0L, 656);
                return new FailedEnvelope(payload);
            }
            // A FOUND status lists the fragments that score under 60, or all fragments when none
            // is that low, followed by at most 8 reason lines; blank parts are dropped before
            // joining.
            if (mode == Outcome2.FOUND) {
                ArrayList lowScores = new ArrayList<>();
                Iterator iterator = fragmentScores.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // A score of 59 is listed and a score of 60 is not.
                    if (((Number) ((Pair) item).getSecond()).intValue() < 60) {
                        lowScores.add(item);
                    }
                }
                Iterable candidates = Lists.listOfAll(new String[]{!lowScores.isEmpty() ? joinEntries(lowScores) : joinEntries(fragmentScores),
                        ListOps.joinToString(ListOps.take(ListOps.concat(lines, parityReport.reasons), 8), "\n", null, 62)});
                ArrayList nonBlank = new ArrayList<>();
                for (Object item : candidates) {
                    if (!TextUtils2.isBlank((String) item)) {
                        nonBlank.add(item);
                    }
                }
                String detailText = ListOps.joinToString(nonBlank, "\n", null, 62);
                JsonObject rows = PayloadFormatter.buildHeader(PayloadFormatter.INSTANCE, detailText, inputText,
                        StringFogDecoder.decode(new byte[]{}, new byte[]{}));
                JsonArray columnRows = new JsonArray();
                // Each decision row becomes an entry with its index, its missing value and its
                // fragment cut to 200 characters.
                for (InterceptRow column : (List<InterceptRow>) ctx.rows) {
                    JsonObject columnRow = new JsonObject();
                    String indexKey = StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    columnRow.put(column.index, indexKey);
                    String missingKey = StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    columnRow.put(column.missing, missingKey);
                    String fragmentKey = StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    columnRow.put(TextUtils2.truncate(column.fragment, 200), fragmentKey);
                    columnRows.put(columnRow);
                }
                rows.put(columnRows,
                        StringFogDecoder.decode(new byte[]{}, new byte[]{}));
                String summaryKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String summary = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonObject wrapper = new JsonObject();
                wrapper.put(rows, StringFogDecoder.decode(new byte[]{}, new byte[]{}));
                String nullKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                wrapper.put(JsonObject.NULL, nullKey);
                String left = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                String event = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonArray tiplist = new JsonArray();
                JsonObject tip = new JsonObject();
                String tipKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
                tip.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), tipKey);
                String tipKey2 = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                tip.put(StringFogDecoder.decode(new byte[]{},
                        new byte[]{}), tipKey2);
                tiplist.put(tip);
                String payload = buildPayload(this, false, summaryKey, summary, wrapper, null, left, event, false, tiplist, 0L, 656);
                return new FailedEnvelope(payload);
            }
        }
        // Rows are computed before findError runs, so parsing happens even when a fragment is then
        // rejected.
        EntryComputeBundle rows = collectRows(pipeline);
        ProcessResult calc = rows.calc;
        String invalidErr = findError(pipeline);
        if (invalidErr != null) {
            return new FailedEnvelope(invalidErr);
        }
        // Without the header tag the change list is not shown, so the loop stops after one
        // mismatch; the summary entry is computed regardless of the limit.
        ChangeSet changeAnalysis = collectChanges(pipeline, calc, rows.getRegionBodyCash(), subCommand ? Integer.MAX_VALUE : 1);
        if (!subCommand) {
            // A non-null summary means the peeled manual total differs from the calculated total;
            // formatChange builds the reply.
            ChangeEntry singleChange = changeAnalysis.getSummary();
            if (singleChange != null) {
                String hint = INSTANCE.formatChange(pipeline, calc, singleChange);
                return new FailedEnvelope(hint);
            }
        }
        // A MANUAL status is reported only after rows and changes have passed. The reply lists all
        // fragments, the first 8 reasons and the manual decision rows.
        if (!eventId && mode == Outcome2.MANUAL) {
            String detailText = CommonUtils.concatThree(joinEntries(fragmentScores), "\n",
                    ListOps.joinToString(ListOps.take(lines, 8), "\n", null, 62));
            JsonObject header = PayloadFormatter.buildHeader(PayloadFormatter.INSTANCE, detailText, inputText,
                    StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            JsonArray regions = new JsonArray();
            for (InterceptRow c : (List<InterceptRow>) ctx.manualRows) {
                JsonObject region = new JsonObject();
                String indexKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                region.put(c.index, indexKey);
                String missingKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                region.put(c.missing, missingKey);
                String fragmentKey = StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                region.put(TextUtils2.truncate(c.fragment, 200), fragmentKey);
                regions.put(region);
            }
            header.put(regions,
                    StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            Integer manualTotalFiltering = pipeline.entryPeeledManualTotal;
            // A range object with difference 0 is attached only when a manual total exists;
            // otherwise the value is JsonObject.NULL.
            Integer mout = manualTotalFiltering != null ? Integer.valueOf(0) : null;
            Object rangeObj = manualTotalFiltering != null ? buildRangeObject(calc.totalCash, manualTotalFiltering, mout) : JsonObject.NULL;
            String detailCSV = PayloadFormatter.formatSummary(rawInput, inputStatus, test);
            String summaryKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            String summary = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonObject wrapper = new JsonObject();
            wrapper.put(header, StringFogDecoder.decode(new byte[]{}, new byte[]{}));
            wrapper.put(rangeObj,
                    StringFogDecoder.decode(new byte[]{},
                    new byte[]{}));
            String left = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            String event = StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            JsonArray tiplist = new JsonArray();
            JsonObject firstTip = new JsonObject();
            String firstTipKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            firstTip.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), firstTipKey);
            String firstTipKey2 = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            firstTip.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), firstTipKey2);
            tiplist.put(firstTip);
            JsonObject secondTip = new JsonObject();
            String secondTipKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            secondTip.put(StringFogDecoder.decode(new byte[]{},
                    new byte[]{}), secondTipKey);
            String secondTipKey2 = StringFogDecoder.decode(new byte[]{}, new byte[]{});
            secondTip.put(StringFogDecoder.decode(new byte[]{}, new byte[]{}),
                    secondTipKey2);
            tiplist.put(secondTip);
            // Flags 640 keep the hint (here the text from formatSummary) together with left, event
            // and tips.
            String payload = buildPayload(this, false, summaryKey, summary, wrapper, detailCSV, left, event, false, tiplist, 0L, 640);
            return new FailedEnvelope(payload);
        }
        // All gates passed, so formatResult receives the rows and the full change set.
        return new RowOutcome(rows, changeAnalysis);
    }

    /**
     * Takes the first pair from DomainParser.pairIndexedValid over the fragment texts and manual
     * totals. It returns null when there is none, and otherwise a failure reply naming that pair's
     * index and score. Flags 528 clear the hint and the long field.
     */
    public final String findError(PipelineResult pipeline) {
        List suffixRules = DomainParser.suffixRules;
        Pair invalid = (Pair) ListOps.firstOrNull(DomainParser.pairIndexedValid(pipeline.scoreFragments, pipeline.entryFragmentManualTotals));
        if (invalid == null) {
            return null;
        }
        int segIdx = ((Number) invalid.first).intValue();
        int segScore = ((Number) invalid.second).intValue();
        JsonObject payload = new JsonObject();
        StringFogImpl fog = StringFogDecoder.fogImpl;
        payload.putInt(fog.decrypt(new byte[]{}, new byte[]{}), segScore);
        payload.putInt(fog.decrypt(new byte[]{},
                new byte[]{}), segIdx);
        payload.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        String nullKey = fog.decrypt(new byte[]{},
                new byte[]{});
        payload.put(JsonObject.NULL, nullKey);
        String summaryKey = fog.decrypt(new byte[]{},
                new byte[]{});
        // The summary text embeds the index first and then the score.
        String summary = "" + segIdx + ""
                + segScore
                + "";
        String left = fog.decrypt(new byte[]{},
                new byte[]{});
        String event = fog.decrypt(new byte[]{},
                new byte[]{});
        JsonArray tiplist = new JsonArray();
        JsonObject tip = new JsonObject();
        String tipKey = fog.decrypt(new byte[]{}, new byte[]{});
        tip.put(fog.decrypt(new byte[]{},
                new byte[]{}), tipKey);
        String tipKey2 = fog.decrypt(new byte[]{},
                new byte[]{});
        tip.put(fog.decrypt(new byte[]{},
                new byte[]{}), tipKey2);
        tiplist.put(tip);
        return buildPayload(this, false, summaryKey, summary, payload, null, left, event, false, tiplist, 0L, 528);
    }

    /**
     * Builds the failure reply for a blocking total mismatch from a ChangeEntry, using its from,
     * to and index fields. The difference shown is from minus index as an absolute number, or a
     * fixed text when it is zero. For example, from 120 with index 100 gives "20", and from 100
     * with index 120 also gives "20".
     */
    public final String formatChange(PipelineResult pipeline, ProcessResult calc, ChangeEntry changeResult) {
        Integer expected = changeResult.to;
        int saved = changeResult.from;
        int index = changeResult.index;
        String body;
        // When to is set, the body begins with that value; otherwise only index, from and the
        // difference appear.
        if (expected != null) {
            int position = expected;
            int diff = saved - index;
            String diffStr;
            if (diff > 0) {
                diffStr = CommonUtils.concatInt("", diff);
            } else if (diff < 0) {
                diffStr = CommonUtils.concatInt("", -diff);
            } else {
                diffStr = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            }
            body = "" + position + "" + index + "" + saved
                    + "" + diffStr + "";
        } else {
            int diff = saved - index;
            String diffStr;
            if (diff > 0) {
                diffStr = CommonUtils.concatInt("", diff);
            } else if (diff < 0) {
                diffStr = CommonUtils.concatInt("", -diff);
            } else {
                diffStr = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            }
            body = CommonUtils.appendTwo(new StringBuilder("").append(index)
                    .append("").append(saved).append(""), diffStr,
                    "");
        }
        JsonObject payloadStr = new JsonObject();
        StringFogImpl fog = StringFogDecoder.fogImpl;
        payloadStr.putInt(fog.decrypt(new byte[]{}, new byte[]{}), index);
        payloadStr.putInt(fog.decrypt(new byte[]{},
                new byte[]{}), saved);
        payloadStr.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                changeResult.getIndex());
        String rangeKey = fog.decrypt(new byte[]{},
                new byte[]{});
        // The range table uses the current calculated total, with the entry's lotteryMode and
        // missing fields as the manual total and the difference.
        payloadStr.put(buildRangeObject(calc.totalCash, changeResult.lotteryMode, changeResult.missing), rangeKey);
        // to is added to the payload only when it is present.
        if (expected != null) {
            payloadStr.put(expected,
                    fog.decrypt(new byte[]{},
                    new byte[]{}));
        }
        String summaryKey = fog.decrypt(new byte[]{},
                new byte[]{});
        // The left text depends on whether the mode equals one listed value.
        String left = Intrinsics.areEqual(pipeline.lotteryMode,
                fog.decrypt(new byte[]{}, new byte[]{}))
                ? fog.decrypt(new byte[]{}, new byte[]{})
                : fog.decrypt(new byte[]{}, new byte[]{});
        String event = fog.decrypt(new byte[]{},
                new byte[]{});
        JsonArray tiplist = new JsonArray();
        JsonObject tip = new JsonObject();
        String tipKey = fog.decrypt(new byte[]{}, new byte[]{});
        tip.put(fog.decrypt(new byte[]{},
                new byte[]{}), tipKey);
        String tipKey2 = fog.decrypt(new byte[]{}, new byte[]{});
        tip.put(fog.decrypt(new byte[]{},
                new byte[]{}), tipKey2);
        tiplist.put(tip);
        return buildPayload(this, false, summaryKey, body, payloadStr, null, left, event, false, tiplist, 0L, 528);
    }
}
