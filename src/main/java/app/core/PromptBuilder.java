/*
 * Turns customer entry text and stored entry records into drafts and JSON results for an editor.
 * buildRequest runs raw text through Lists.parsePipeline and a precheck from ReportFormatter, then
 * returns either a Precheck holding error JSON or a DraftResult wrapping an EntryDraft with
 * per-section stats rows, bet lines and segment drafts. buildEditorSummary and describeEntry load
 * EntryRecords through RegexMatcher.loadEntries when needed and answer in JSON, and describeEntry
 * also changes one entry's status through QueryEngine.TAG_ONE.updateRegion. joinEntries merges the
 * text of affirmative entries under numbered headings. The only shared state is the static
 * placeholder and INSTANCE set at class load; JSON keys and many values come from
 * StringFogDecoder.fogImpl.decrypt at each use.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import o.QueryEngine;

/**
 * Every method is static and none reads instance fields, so INSTANCE carries no state of its own.
 */
public final class PromptBuilder {
    /**
     * Title passed to QueryEngine.withHeader in buildRequest, read there as entryTitle.
     */
    public static final String placeholder;
    public static final PromptBuilder INSTANCE;

    static {
        byte[] bArr = new byte[0];
        // Set once when the class loads, so every buildRequest call sees the same value.
        placeholder = StringFogDecoder.fogImpl.decrypt(bArr, new byte[0]);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new PromptBuilder();
    }

    /**
     * Builds the editor summary JSON for a customer's entries, loading the entries when none are given.
     */
    public static String buildEditorSummary(
            String bizDate,
            String customerId,
            String note,
            ArrayList items,
            ArrayList<EntryRecord> entries) {
        // Only null triggers loading; a caller passing an empty list gets no database load and
        // goes straight to the empty-result check below.
        if (entries == null) {
            Logger.log("listEntriesForEditor");
            entries = RegexMatcher.loadEntries(bizDate, customerId);
        }
        // Active entries are those whose entryStatus StatusClassifier.isAffirmative accepts.
        List<EntryRecord> activeEntries = new ArrayList<>();
        for (EntryRecord record : entries) {
            if (StatusClassifier.isAffirmative(record.entryStatus)) {
                activeEntries.add(record);
            }
        }
        // activeEntries is a subset of entries, so this holds exactly when entries is empty; a
        // list of three entries with none affirmative still reaches the full summary build.
        if (activeEntries.isEmpty() && entries.isEmpty()) {
            // Empty-result JSON: two true flags, one string value and two zero counts, built
            // without touching the customer profile.
            JsonObject json = new JsonObject();
            byte[] bs = {-28, -23};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            json.putBoolean(fog.decrypt(bs, new byte[]{}), true);
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
            String value = fog.decrypt(new byte[]{}, new byte[]{});
            json.putString(fog.decrypt(new byte[]{}, new byte[]{}), value);
            json.putInt(fog.decrypt(new byte[]{}, new byte[]{}), 0);
            json.putInt(fog.decrypt(new byte[]{}, new byte[]{}), 0);
            json.putString("", fog.decrypt(new byte[]{}, new byte[]{}));
            json.putString("", fog.decrypt(new byte[]{}, new byte[]{}));
            return json.toString();
        }
        // A missing customer leaves profile null, and the rebate passed on is then 0.0.
        ServerEntry profile = QueryEngine.findCustomer(customerId);
        // The full entries list, not just the active ones, goes into the summary build.
        JsonObject summary = EditorSummaryBuilder.build(items, entries, profile != null ? profile.rebatePercent : 0.0, note);
        byte[] bs = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        String textKey = fog.decrypt(bs, new byte[]{});
        // A summary without the text field yields an empty string, so the replacements below never
        // see null.
        String text = summary.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        // Normalize line endings, then replace blank-line separators.
        summary.putString(TextUtils2.replace(TextUtils2.replace(text, "\r\n", "\n"), "\n\n",
                fog.decrypt(new byte[]{}, new byte[]{})), textKey);
        // Line endings in the stored text were first turned to "\n", so "\r\n\r\n" also counts as
        // a blank-line separator.
        return summary.toString();
    }

    /**
     * Parses raw entry text into a draft request, or a rejection carrying the precheck error JSON.
     */
    public static SealedBase buildRequest(
            String bizDate,
            String customerId,
            String rawText,
            int preSerialNum,
            boolean isManualEntry,
            EntryRecord entry) {
        // The pipeline result supplies the mode, region blocks, fragment scores, processed text
        // and any manual total used through the rest of this method.
        PipelineResult pipelineResult = Lists.parsePipeline(rawText);
        List segments = pipelineResult.regionBlocks;
        String mode = pipelineResult.lotteryMode;
        // A FailedEnvelope means the precheck failed and carries error JSON; a RowOutcome means
        // parsing goes on; any other outcome calls BranchErrors.noBranchMatched and the method
        // returns null.
        RegexMatcher precheckPayload = ReportFormatter.INSTANCE.buildOutcome(pipelineResult, rawText, bizDate, customerId, isManualEntry, false);
        String errorJson;
        if (precheckPayload instanceof FailedEnvelope) {
            errorJson = ((FailedEnvelope) precheckPayload).envelopeJson;
        } else {
            if (!(precheckPayload instanceof RowOutcome)) {
                BranchErrors.noBranchMatched();
                return null;
            }
            errorJson = null;
        }
        // Error path: the serial number and a false flag are added, and the error text is prefixed
        // with the serial number unless it already starts with it; with preSerialNum 7, "bad line"
        // becomes "7bad line", while "70 rows" is left as is because it already starts with "7".
        if (errorJson != null) {
            JsonObject json = new JsonObject(errorJson);
            byte[] bs = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            json.putInt(fog.decrypt(bs, new byte[]{}), preSerialNum);
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorText = json.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            String sign = "" + preSerialNum + "";
            if (!errorText.startsWith(sign)) {
                String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
                json.putString(sign.concat(errorText), errorKey);
            }
            return new Precheck(json.toString());
        }
        // These whole-message stats feed statsBase further down, not the section texts built next.
        QueryPart stats = QueryEngine.parseMessage(pipelineResult).part;

        String entryTitle = placeholder;
        QueryEngine.parseMessage(pipelineResult);

        byte[] modeBytes = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        String processedResult;
        // In this mode with region blocks present, the text is split into two sections by
        // Lists.extractPair and each is formatted on its own; only the second gets a header with
        // entryTitle.
        if (ObjectUtils.isEqual(mode, fog.decrypt(modeBytes, new byte[]{})) && !segments.isEmpty()) {
            Pair pair = Lists.extractPair(pipelineResult);
            String firstSection = (String) pair.first;
            String secondSection = (String) pair.second;
            ArrayList<String> parts = new ArrayList<>();
            if (!TextUtils2.isBlank(firstSection)) {
                QueryPart sectionStats = QueryEngine.parseText(TextUtils2.trim(firstSection).toString()).part;
                // formatResult runs with its flag true here, then marked lines are stripped and
                // the text trimmed; a section that ends up blank is dropped.
                String sectionContent = TextUtils2.trim(QueryEngine.stripMarkedLines(QueryEngine.formatResult(sectionStats.processResult, sectionStats.normalizedLines, sectionStats.positionSummary, true))).toString();
                if (!TextUtils2.isBlank(sectionContent)) {
                    parts.add(sectionContent);
                }
            }
            if (!TextUtils2.isBlank(secondSection)) {
                QueryPart stats2 = QueryEngine.parseText(TextUtils2.trim(secondSection).toString()).part;
                String c2 = TextUtils2.trim(QueryEngine.stripMarkedLines(QueryEngine.formatResult(stats2.processResult, stats2.normalizedLines, stats2.positionSummary, true))).toString();
                if (!TextUtils2.isBlank(c2)) {
                    String formattedSecond = QueryEngine.withHeader(fog.decrypt(new byte[]{}, new byte[]{}), entryTitle, c2);
                    parts.add(formattedSecond);
                }
            }
            // If both sections came out blank, the whole message is formatted instead; if that is
            // blank too, joining the empty parts list gives an empty string.
            if (parts.isEmpty()) {
                QueryPart stats3 = QueryEngine.parseMessage(pipelineResult).part;
                processedResult = TextUtils2.trim(TextUtils2.trim(QueryEngine.stripMarkedLines(QueryEngine.formatResult(stats3.processResult, stats3.normalizedLines, stats3.positionSummary, true))).toString()).toString();
                if (TextUtils2.isBlank(processedResult)) {
                    processedResult = TextUtils2.trim(TextUtils2.trim(ListOps.join(parts, "\n\n", null, 62)).toString()).toString();
                }
            } else {
                // Sections that survived are joined with a blank line between them.
                processedResult = TextUtils2.trim(TextUtils2.trim(ListOps.join(parts, "\n\n", null, 62)).toString()).toString();
            }
        } else {
            // Any other case formats the whole message; a blank result gives an empty
            // processedResult and no header.
            QueryPart stats4 = QueryEngine.parseMessage(pipelineResult).part;
            String text = TextUtils2.trim(QueryEngine.stripMarkedLines(QueryEngine.formatResult(stats4.processResult, stats4.normalizedLines, stats4.positionSummary, true))).toString();
            if (TextUtils2.isBlank(text)) {
                processedResult = "";
            } else {
                String text1 = text;
                // Only one mode value gets the header with entryTitle in front of its text.
                if (ObjectUtils.isEqual(mode, fog.decrypt(new byte[]{}, new byte[]{}))) {
                    text1 = QueryEngine.withHeader(fog.decrypt(new byte[]{}, new byte[]{}), entryTitle, text1);
                }

                processedResult = TextUtils2.trim(TextUtils2.trim(text1).toString()).toString();
            }
        }
        Integer manualTotal = pipelineResult.entryPeeledManualTotal;
        ProcessResult statsBase;
        // With a manual total peeled from the entry, statsBase is a ProcessResult.copy of the
        // parsed stats built with manualTotal; otherwise the parsed stats are used as is.
        // statsBase later supplies the draft's totalCash and diff.
        if (manualTotal != null) {
            statsBase = ProcessResult.copy(stats.processResult, 0, manualTotal, 0, 15);
        } else {
            statsBase = stats.processResult;
        }

        // sectionContents holds (section key, section text) Pairs, each parsed separately in the
        // loop below.
        List sectionContents;
        String fallbackContent = pipelineResult.processedText;
        boolean pairMode = ObjectUtils.isEqual(mode, fog.decrypt(new byte[]{}, new byte[]{}));
        // Pair mode yields up to two keyed pairs; distinct drops an exact repeat, and if neither
        // side has text a single pair holds the trimmed processed text under a fallback key.
        if (pairMode && !segments.isEmpty()) {
            Pair pair = Lists.extractPair(pipelineResult);
            String f1 = (String) pair.first;
            String f2 = (String) pair.second;
            ListBuilder pairs = Lists.newList();
            if (!TextUtils2.isBlank(f1)) {
                String key1 = fog.decrypt(new byte[]{}, new byte[]{});
                pairs.add(new Pair(key1, f1));
            }
            if (!TextUtils2.isBlank(f2)) {
                String key2 = fog.decrypt(new byte[]{}, new byte[]{});
                pairs.add(new Pair(key2, f2));
            }
            List distinct = ListOps.distinct(Lists.build(pairs));
            sectionContents = distinct;
            if (distinct.isEmpty()) {
                String fallbackKey = fog.decrypt(new byte[]{}, new byte[]{});
                sectionContents = Lists.ofPair(new Pair(fallbackKey, TextUtils2.trim(fallbackContent).toString()));
            }
        } else {
            // The section key depends on which mode the text was parsed in.
            String sectionKey;
            // The hash code is compared first and equals then confirms the match; two mode values
            // share one section key, a third gets its own, and every other mode falls to the
            // default key.
            int hashCode = mode.hashCode();
            if (hashCode == -284840886 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                    || hashCode == 899276968 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            } else if (hashCode == 965571944 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            } else {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            }
            sectionContents = Lists.ofPair(new Pair(sectionKey, TextUtils2.trim(fallbackContent).toString()));
        }

        // One EntryRegionStatsRow is built per section, using formatResult with its flag false,
        // unlike the true used for processedResult above.
        List<EntryRegionStatsRow> sectionRows = new ArrayList<>(sectionContents.size());
        List<BetLine> scoreRows = new ArrayList<>();
        // rowOrder runs across all sections and is not reset per section: two rows in the first
        // section and three in the second are numbered 1 to 5.
        int rowOrder = 1;
        for (Pair piece : (List<Pair>) sectionContents) {
            String sectionKey = (String) piece.first;
            // parseOrEmpty parses each section's text again; each map in its inputs becomes one
            // BetLine.
            ParsedQuery sectionPayload = QueryEngine.parseOrEmpty((String) piece.second);
            QueryPart sectionStats = sectionPayload.part;
            Map summary = sectionStats.positionSummary;
            String output = QueryEngine.formatResult(sectionStats.processResult, sectionStats.normalizedLines, summary, false);
            ProcessResult result2 = sectionStats.processResult;

            sectionRows.add(new EntryRegionStatsRow(sectionKey, result2.totalCash, result2.finalResults, result2.normalResults, summary, output));
            Iterator rowIterator = sectionPayload.inputs.iterator();
            while (rowIterator.hasNext()) {
                Map row = (Map) rowIterator.next();
                Object rawCodes = row.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                // A codes value that is not a List gives an empty code list; null elements inside
                // a list become empty strings so the list size is kept.
                Iterable codeItems = rawCodes instanceof List ? (List) rawCodes : null;
                List betCodes;
                if (codeItems != null) {
                    ArrayList<String> codeTexts = new ArrayList<>(CollectionUtils.sizeOrDefault(codeItems, 10));
                    betCodes = codeTexts;
                    for (Object code : codeItems) {
                        String codeText = code != null ? code.toString() : null;
                        if (codeText == null) {
                            codeText = "";
                        }
                        codeTexts.add(codeText);
                    }
                } else {
                    betCodes = EmptyList.INSTANCE;
                }
                Object rawBetSection = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                // Each text field turns a missing or null value into an empty string, so BetLine
                // never receives a null string.
                String betSection = rawBetSection != null ? rawBetSection.toString() : null;
                if (betSection == null) {
                    betSection = "";
                }
                Object rawBetText = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String betText = rawBetText != null ? rawBetText.toString() : null;
                if (betText == null) {
                    betText = "";
                }
                Object rawParsedNums = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String parsedNums = rawParsedNums != null ? rawParsedNums.toString() : null;
                if (parsedNums == null) {
                    parsedNums = "";
                }
                Object rawBetLabel = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String betLabel = rawBetLabel != null ? rawBetLabel.toString() : null;
                if (betLabel == null) {
                    betLabel = "";
                }
                Object rawMethod = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String methodText = rawMethod != null ? rawMethod.toString() : null;
                if (methodText == null) {
                    methodText = "";
                }
                Object rawBetMeta = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String betMeta = rawBetMeta != null ? rawBetMeta.toString() : null;
                if (betMeta == null) {
                    betMeta = "";
                }
                Object rawBetKind = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String betKind = rawBetKind != null ? rawBetKind.toString() : null;
                if (betKind == null) {
                    betKind = "";
                }
                Object rawBetAmount = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                // Amount stays null when the value is not a Number, while rank falls back to 0;
                // intValue truncates, so 2.9 becomes 2.
                Integer betAmount = rawBetAmount instanceof Number ? Integer.valueOf(((Number) rawBetAmount).intValue()) : null;
                Object rawBetRank = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                int betRank = rawBetRank instanceof Number ? ((Number) rawBetRank).intValue() : 0;
                Object rawBetExtra = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
                String extra = rawBetExtra != null ? rawBetExtra.toString() : null;
                if (extra == null) {
                    extra = "";
                }
                int betOrder = rowOrder;
                rowOrder = betOrder + 1;
                scoreRows.add(new BetLine(
                        sectionKey,
                        betSection,
                        betText,
                        parsedNums,
                        betCodes,
                        betLabel,
                        methodText,
                        betMeta,
                        betKind,
                        betAmount,
                        betRank,
                        extra,
                        betOrder
                ));
            }
        }
        // Each fragment becomes a SegmentDraft numbered from 1 in iteration order, carrying its
        // own stored ordinal and line.
        int ordinal = 0;
        Iterable fragments = pipelineResult.fragmentScores;
        List<SegmentDraft> orderedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(fragments, 10));
        for (Object fragmentObj : fragments) {
            int next = ordinal + 1;
            // The counter only turns negative after int overflow, which Lists.throwIndexOverflow
            // reports.
            if (ordinal < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Pair fragment = (Pair) fragmentObj;
            String fragLine = (String) fragment.first;
            int fragOrdinal = ((Number) fragment.second).intValue();
            orderedItems.add(new SegmentDraft(next, fragOrdinal, fragLine));
            ordinal = next;
        }

        String id;
        // An existing entry keeps its nonblank orderLabel as id; otherwise a new id comes from a
        // count query.
        if (entry != null && !TextUtils2.isBlank(entry.orderLabel)) {
            id = entry.orderLabel;
        } else {
            String date2 = TextUtils2.trim(bizDate).toString();
            // Blank date or customer is replaced by "unknown" before querying, so the count query
            // never gets blank arguments.
            String date3 = TextUtils2.isBlank(date2) ? "unknown" : date2;
            String customer3 = TextUtils2.trim(customerId).toString();
            String customer4 = !TextUtils2.isBlank(customer3) ? customer3 : "unknown";
            int count = ((Number) EntryDao.execute(new RecordSqlOperation(5, date3, customer4))).intValue();
            // The count is clamped to at least 1, so a count of 0 still gives generateId(1).
            id = EntryCounter.generateId(count < 1 ? 1 : count);
        }

        // Status comes from the entry's nonblank entrySource, else a default value, and is then
        // normalized by StatusClassifier.classify.
        String statusFlag = entry != null && !TextUtils2.isBlank(entry.entrySource) ? entry.entrySource : StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        String fallback = pipelineResult.processedText;
        String modeVal = pipelineResult.lotteryMode;
        int totalAmount = statsBase.totalCash;
        Integer rawTotal = pipelineResult.entryPeeledManualTotal;
        Integer subTotal = statsBase.diff;
        String createdAt;
        if (entry != null && !TextUtils2.isBlank(entry.createdAt)) {
            createdAt = entry.createdAt;
        } else {
            // New drafts are stamped with the current instant, which Instant.toString writes in
            // ISO-8601 form in UTC.
            createdAt = Instant.now().toString();
        }
        String normalizedStatus = StatusClassifier.classify(statusFlag);
        byte[] markerBytes = {87, -56};
        String marker = StringFogDecoder.fogImpl.decrypt(markerBytes, new byte[]{});
        // The draft combines the raw and processed texts, mode, amounts from statsBase, section
        // rows, bet lines, segment drafts, id, status and marker.
        EntryDraft draftPayload = new EntryDraft(bizDate, customerId, rawText, fallback, processedResult, modeVal, isManualEntry, totalAmount, rawTotal, subTotal, createdAt, sectionRows, scoreRows, orderedItems, id, normalizedStatus, marker, "", "");
        return new DraftResult(draftPayload);
    }

    /**
     * Builds a draft from a stored entry record with the given text as its processed result.
     */
    public static EntryDraft toEntryDraft(EntryRecord record, String fallbackText) {
        // Maps a stored record straight onto a draft with no parsing: fallbackText fills the
        // processed-result slot, totalCash fills the amount slot, entrySource and entryStatus fill
        // the two status slots, and all three row lists are empty.
        String customerName = record.customerName;
        String recordDate = record.recordDate;
        String rawText = record.rawInputText;
        int sequence = record.totalCash;
        String createdAt = record.createdAt;
        String requestId = record.orderLabel;
        String rawStatus = record.entrySource;
        String statusFlag = record.entryStatus;
        EmptyList empty = EmptyList.INSTANCE;
        return new EntryDraft(recordDate, customerName, rawText, "", fallbackText, "", false, sequence, null, null, createdAt, empty, empty, empty, requestId, rawStatus, statusFlag, "", "");
    }

    /**
     * Updates the status of a stored entry and returns a JSON result describing it, or a JSON error.
     */
    public static String describeEntry(String recordDate, String customerNum, long targetId) {
        // recordDate and customerNum are dereferenced at once, so neither may be null; empty
        // strings or a non-positive id get an error JSON.
        int length = recordDate.length();
        // Holds the count of active entries with text that is reported in the success JSON.
        int detailCount = 0;
        if (length == 0 || customerNum.length() == 0 || targetId <= 0L) {
            JsonObject json = new JsonObject();
            byte[] bs = {121, 55};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            json.putBoolean(fog.decrypt(bs, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        Logger.log("listEntriesForEditor");
        // Entries are loaded by date and customer; the first one whose id matches targetId is
        // used.
        ArrayList<EntryRecord> entries = RegexMatcher.loadEntries(recordDate, customerNum);
        EntryRecord target = null;
        for (EntryRecord item : entries) {
            if (item.id == targetId) {
                target = item;
                break;
            }
        }
        if (target == null) {
            JsonObject json = new JsonObject();
            byte[] bs = {123, 30};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            json.putBoolean(fog.decrypt(bs, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        long entryId = target.id;
        byte[] bs = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // Only an entry whose status equals one specific value may proceed; any other status
        // returns an error without updating.
        if (!target.entryStatus.equals(fog.decrypt(bs, new byte[]{}))) {
            JsonObject json = new JsonObject();
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }

        String newStatus = fog.decrypt(new byte[]{}, new byte[]{});
        // A failed status update returns an error JSON, so the success fields are written only
        // after the store accepted the change.
        if (!QueryEngine.TAG_ONE.updateRegion(entryId, newStatus)) {
            JsonObject json = new JsonObject();
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        String requestId = TextUtils2.trim(target.orderLabel).toString();
        // A blank orderLabel is replaced by generateId(1) so the result always carries a request
        // id and hash.
        if (TextUtils2.isBlank(requestId)) {
            requestId = EntryCounter.generateId(1);
        }
        // Success JSON reports three flags, the entry id, request id, new status, a hash of the
        // request id, the raw text and the active count.
        JsonObject success = new JsonObject();
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        success.putLong(entryId, fog.decrypt(new byte[]{}, new byte[]{}));
        success.putString(requestId, fog.decrypt(new byte[]{}, new byte[]{}));
        success.putString(newStatus, fog.decrypt(new byte[]{}, new byte[]{}));
        String hashKey = fog.decrypt(new byte[]{}, new byte[]{});
        success.putString(EntryCounter.hashOf(requestId) + "", hashKey);
        String textKey = fog.decrypt(new byte[]{}, new byte[]{});
        success.putString(target.rawInputText, textKey);
        String countKey = fog.decrypt(new byte[]{}, new byte[]{});
        // Count active entries that still have text.
        if (!entries.isEmpty()) {
            for (EntryRecord entryRec : entries) {
                if (StatusClassifier.isAffirmative(entryRec.entryStatus)
                        && CommonUtils.trimmedLength(entryRec.rawInputText) > 0
                        && ++detailCount < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
        }

        success.putInt(countKey, detailCount);
        return success.toString();
    }

    /**
     * Joins entry records into a single text string with segment headers.
     */
    public static String joinEntries(List<EntryRecord> entries) {
        // Only entries with an affirmative status are joined.
        List<EntryRecord> activeEntries = new ArrayList<>();
        for (EntryRecord record : entries) {
            if (StatusClassifier.isAffirmative(record.entryStatus)) {
                activeEntries.add(record);
            }
        }

        ArrayList<String> rawTexts = new ArrayList<>(CollectionUtils.sizeOrDefault(activeEntries, 10));
        for (EntryRecord entry : activeEntries) {
            // Each text goes through CommonUtils.addSanitized, and texts that come out empty are
            // dropped below.
            CommonUtils.addSanitized(entry.rawInputText, rawTexts);
        }

        List<String> filtered = new ArrayList<>();
        for (String entry : rawTexts) {
            if (entry.length() > 0) {
                filtered.add(entry);
            }
        }

        // No texts give an empty string and one text is returned as is, without any heading.
        if (filtered.isEmpty()) {
            return "";
        } else if (filtered.size() == 1) {
            return (String) ListOps.single(filtered);
        } else {
            // The first text has no heading; headings start at 2, so texts A, B and C become A,
            // heading 2, B, heading 3, C, joined by newlines.
            ArrayList mergedLines = new ArrayList<>();
            mergedLines.add(filtered.get(0));
            int segmentCount = filtered.size();
            int index = 1;
            while (index < segmentCount) {
                int next = index + 1;
                mergedLines.add(SectionTextUtils.formatHeading(next));
                mergedLines.add(filtered.get(index));
                index = next;
            }

            return ListOps.join(mergedLines, "\n", null, 62);
        }
    }
}
