package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PromptBuilder {
    public static final String placeholder;
    public static final PromptBuilder INSTANCE;

    static {
        byte[] bArr = new byte[0];
        placeholder = StringFogDecoder.IMPL.decrypt(bArr, new byte[0]);
        StringFogDecoder.decryptString(new byte[]{}, new byte[]{});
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
        if (entries == null) {
            Logger.log("listEntriesForEditor");
            entries = PrecheckResult.loadEntries(bizDate, customerId);
        }
        List<EntryRecord> activeEntries = new ArrayList<>();
        for (EntryRecord record : entries) {
            if (StatusClassifier.isAffirmative(record.statusFlag)) {
                activeEntries.add(record);
            }
        }
        if (activeEntries.isEmpty() && entries.isEmpty()) {
            JsonMap json = new JsonMap();
            byte[] bs = {-28, -23};
            StringFogImpl fog = StringFogDecoder.IMPL;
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
        CustomerProfile profile = QueryEngine.findCustomerProfile(customerId);
        JsonMap summary = EditorSummaryBuilder.build(items, entries, profile != null ? profile.rate : 0.0, note);
        byte[] bs = {};
        StringFogImpl fog = StringFogDecoder.IMPL;
        String textKey = fog.decrypt(bs, new byte[]{});
        String text = summary.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        // Normalize line endings, then replace blank-line separators.
        summary.putString(TextReplacer.replaceAll(TextReplacer.replaceAll(text, "\r\n", "\n"), "\n\n",
                fog.decrypt(new byte[]{}, new byte[]{})), textKey);
        return summary.toString();
    }

    /**
     * Parses raw entry text into a draft request, or a rejection carrying the precheck error JSON.
     */
    public static Lists buildRequest(
            String bizDate,
            String customerId,
            String rawText,
            int preSerialNum,
            boolean isManualEntry,
            EntryRecord entry) {
        PipelineResult pipelineResult = Lists.parsePipeline(rawText);
        List segments = pipelineResult.segments;
        String mode = pipelineResult.mode;
        PrecheckResult precheckPayload = ReportFormatter.INSTANCE.createPrecheckPayload(pipelineResult, rawText, bizDate, customerId, isManualEntry, false);
        String errorJson;
        if (precheckPayload instanceof PrecheckRejected) {
            errorJson = ((PrecheckRejected) precheckPayload).errorJson;
        } else {
            if (!(precheckPayload instanceof PrecheckPassed)) {
                WhenBranches.noBranchMatched();
                return null;
            }
            errorJson = null;
        }
        if (errorJson != null) {
            JsonMap json = new JsonMap(errorJson);
            byte[] bs = {};
            StringFogImpl fog = StringFogDecoder.IMPL;
            json.putInt(fog.decrypt(bs, new byte[]{}), preSerialNum);
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorText = json.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            String sign = "" + preSerialNum + "";
            if (!errorText.startsWith(sign)) {
                String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
                json.putString(sign.concat(errorText), errorKey);
            }
            return new BizParser(json.toString());
        }
        PartitionedRegionStats stats = QueryEngine.resolveDraw(pipelineResult).stats;

        String entryTitle = placeholder;
        QueryEngine.resolveDraw(pipelineResult);

        byte[] modeBytes = {};
        StringFogImpl fog = StringFogDecoder.IMPL;
        String processedResult;
        if (ObjectUtils.isEqual(mode, fog.decrypt(modeBytes, new byte[]{})) && !segments.isEmpty()) {
            ValuePair pair = Lists.extractPair(pipelineResult);
            String firstSection = (String) pair.first;
            String secondSection = (String) pair.second;
            ArrayList<String> parts = new ArrayList<>();
            if (!TextUtils2.isBlank(firstSection)) {
                PartitionedRegionStats sectionStats = QueryEngine.parseText(TextUtils2.trim(firstSection).toString()).stats;
                String sectionContent = TextUtils2.trim(QueryEngine.filterLines(QueryEngine.buildOutput(sectionStats.processResult, sectionStats.normalizedLines, sectionStats.positionSummary, true))).toString();
                if (!TextUtils2.isBlank(sectionContent)) {
                    parts.add(sectionContent);
                }
            }
            if (!TextUtils2.isBlank(secondSection)) {
                PartitionedRegionStats stats2 = QueryEngine.parseText(TextUtils2.trim(secondSection).toString()).stats;
                String c2 = TextUtils2.trim(QueryEngine.filterLines(QueryEngine.buildOutput(stats2.processResult, stats2.normalizedLines, stats2.positionSummary, true))).toString();
                if (!TextUtils2.isBlank(c2)) {
                    String formattedSecond = QueryEngine.appendIfMatch(fog.decrypt(new byte[]{}, new byte[]{}), entryTitle, c2);
                    parts.add(formattedSecond);
                }
            }
            if (parts.isEmpty()) {
                PartitionedRegionStats stats3 = QueryEngine.resolveDraw(pipelineResult).stats;
                processedResult = TextUtils2.trim(TextUtils2.trim(QueryEngine.filterLines(QueryEngine.buildOutput(stats3.processResult, stats3.normalizedLines, stats3.positionSummary, true))).toString()).toString();
                if (TextUtils2.isBlank(processedResult)) {
                    processedResult = TextUtils2.trim(TextUtils2.trim(ListJoiner.join(parts, "\n\n", null, 62)).toString()).toString();
                }
            } else {
                processedResult = TextUtils2.trim(TextUtils2.trim(ListJoiner.join(parts, "\n\n", null, 62)).toString()).toString();
            }
        } else {
            PartitionedRegionStats stats4 = QueryEngine.resolveDraw(pipelineResult).stats;
            String text = TextUtils2.trim(QueryEngine.filterLines(QueryEngine.buildOutput(stats4.processResult, stats4.normalizedLines, stats4.positionSummary, true))).toString();
            if (TextUtils2.isBlank(text)) {
                processedResult = "";
            } else {
                String text1 = text;
                if (ObjectUtils.isEqual(mode, fog.decrypt(new byte[]{}, new byte[]{}))) {
                    text1 = QueryEngine.appendIfMatch(fog.decrypt(new byte[]{}, new byte[]{}), entryTitle, text1);
                }

                processedResult = TextUtils2.trim(TextUtils2.trim(text1).toString()).toString();
            }
        }
        Integer manualTotal = pipelineResult.entryPeeledManualTotal;
        ProcessResult statsBase;
        if (manualTotal != null) {
            statsBase = ProcessResult.copy(stats.processResult, 0, manualTotal, 0, 15);
        } else {
            statsBase = stats.processResult;
        }

        List sectionContents;
        String fallbackContent = pipelineResult.fallbackText;
        boolean pairMode = ObjectUtils.isEqual(mode, fog.decrypt(new byte[]{}, new byte[]{}));
        if (pairMode && !segments.isEmpty()) {
            ValuePair pair = Lists.extractPair(pipelineResult);
            String f1 = (String) pair.first;
            String f2 = (String) pair.second;
            PairList pairs = Lists.newPairList();
            if (!TextUtils2.isBlank(f1)) {
                String key1 = fog.decrypt(new byte[]{}, new byte[]{});
                pairs.add(new ValuePair(key1, f1));
            }
            if (!TextUtils2.isBlank(f2)) {
                String key2 = fog.decrypt(new byte[]{}, new byte[]{});
                pairs.add(new ValuePair(key2, f2));
            }
            PairList distinct = Lists.distinctPairs(pairs);
            sectionContents = distinct;
            if (distinct.isEmpty()) {
                String fallbackKey = fog.decrypt(new byte[]{}, new byte[]{});
                sectionContents = Lists.ofPair(new ValuePair(fallbackKey, TextUtils2.trim(fallbackContent).toString()));
            }
        } else {
            // The section key depends on which mode the text was parsed in.
            String sectionKey;
            int hashCode = mode.hashCode();
            if (hashCode == -284840886 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                    || hashCode == 899276968 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            } else if (hashCode == 965571944 && mode.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            } else {
                sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            }
            sectionContents = Lists.ofPair(new ValuePair(sectionKey, TextUtils2.trim(fallbackContent).toString()));
        }

        List<BetLine> sectionRows = new ArrayList<>(sectionContents.size());
        List<ResultRow> scoreRows = new ArrayList<>();
        int rowOrder = 1;
        for (ValuePair piece : (List<ValuePair>) sectionContents) {
            String sectionKey = (String) piece.first;
            BaseJsonSchema sectionPayload = QueryEngine.parseOrEmpty((String) piece.second);
            PartitionedRegionStats sectionStats = sectionPayload.stats;
            Map summary = sectionStats.positionSummary;
            String output = QueryEngine.buildOutput(sectionStats.processResult, sectionStats.normalizedLines, summary, false);
            ProcessResult result2 = sectionStats.processResult;

            sectionRows.add(new BetLine(sectionKey, result2.entryCount, result2.finalResults, result2.normalResults, summary, output));
            Iterator rowIterator = sectionPayload.rows.iterator();
            while (rowIterator.hasNext()) {
                Map row = (Map) rowIterator.next();
                Object rawCodes = row.get(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                Iterable codeItems = rawCodes instanceof List ? (List) rawCodes : null;
                List betCodes;
                if (codeItems != null) {
                    ArrayList<String> codeTexts = new ArrayList<>(CollectionSizes.sizeOrDefault(codeItems, 10));
                    betCodes = codeTexts;
                    for (Object code : codeItems) {
                        String codeText = code != null ? code.toString() : null;
                        if (codeText == null) {
                            codeText = "";
                        }
                        codeTexts.add(codeText);
                    }
                } else {
                    betCodes = EmptyItemList.INSTANCE;
                }
                Object rawBetSection = row.get(fog.decrypt(new byte[]{}, new byte[]{}));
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
                scoreRows.add(new ResultRow(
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
        int ordinal = 0;
        Iterable fragments = pipelineResult.fragmentScores;
        List<IndexedItem> orderedItems = new ArrayList<>(CollectionSizes.sizeOrDefault(fragments, 10));
        for (Object fragmentObj : fragments) {
            int next = ordinal + 1;
            if (ordinal < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            ValuePair fragment = (ValuePair) fragmentObj;
            String fragLine = (String) fragment.first;
            int fragOrdinal = ((Number) fragment.second).intValue();
            orderedItems.add(new IndexedItem(next, fragOrdinal, fragLine));
            ordinal = next;
        }

        String id;
        if (entry != null && !TextUtils2.isBlank(entry.requestId)) {
            id = entry.requestId;
        } else {
            String date2 = TextUtils2.trim(bizDate).toString();
            String date3 = TextUtils2.isBlank(date2) ? "unknown" : date2;
            String customer3 = TextUtils2.trim(customerId).toString();
            String customer4 = !TextUtils2.isBlank(customer3) ? customer3 : "unknown";
            int count = ((Number) EntryDao.batchInsert(new RecordSqlOperation(5, date3, customer4))).intValue();
            id = EntryCounter.generateId(count < 1 ? 1 : count);
        }

        String statusFlag = entry != null && !TextUtils2.isBlank(entry.rawStatus) ? entry.rawStatus : StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{});
        String fallback = pipelineResult.fallbackText;
        String modeVal = pipelineResult.mode;
        int totalAmount = statsBase.entryCount;
        Integer rawTotal = pipelineResult.entryPeeledManualTotal;
        Integer subTotal = statsBase.diff;
        String createdAt;
        if (entry != null && !TextUtils2.isBlank(entry.createdAt)) {
            createdAt = entry.createdAt;
        } else {
            createdAt = Instant.now().toString();
        }
        String normalizedStatus = StatusClassifier.normalizeStatus(statusFlag);
        byte[] markerBytes = {87, -56};
        String marker = StringFogDecoder.IMPL.decrypt(markerBytes, new byte[]{});
        EntryDraft draftPayload = new EntryDraft(bizDate, customerId, rawText, fallback, processedResult, modeVal, isManualEntry, totalAmount, rawTotal, subTotal, createdAt, sectionRows, scoreRows, orderedItems, id, normalizedStatus, marker, "", "");
        return new DraftRequest(draftPayload);
    }

    /**
     * Builds a draft from a stored entry record with the given text as its processed result.
     */
    public static EntryDraft toEntryDraft(EntryRecord record, String fallbackText) {
        String customerName = record.customerName;
        String recordDate = record.recordDate;
        String rawText = record.rawText;
        int sequence = record.sequence;
        String createdAt = record.createdAt;
        String requestId = record.requestId;
        String rawStatus = record.rawStatus;
        String statusFlag = record.statusFlag;
        EmptyItemList empty = EmptyItemList.INSTANCE;
        return new EntryDraft(customerName, recordDate, rawText, "", fallbackText, "", false, sequence, null, null, createdAt, empty, empty, empty, requestId, rawStatus, statusFlag, "", "");
    }

    /**
     * Updates the status of a stored entry and returns a JSON result describing it, or a JSON error.
     */
    public static String describeEntry(String recordDate, String customerNum, long targetId) {
        int length = recordDate.length();
        int detailCount = 0;
        if (length == 0 || customerNum.length() == 0 || targetId <= 0L) {
            JsonMap json = new JsonMap();
            byte[] bs = {121, 55};
            StringFogImpl fog = StringFogDecoder.IMPL;
            json.putBoolean(fog.decrypt(bs, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return EntryTextUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        Logger.log("listEntriesForEditor");
        ArrayList<EntryRecord> entries = PrecheckResult.loadEntries(recordDate, customerNum);
        EntryRecord target = null;
        for (EntryRecord item : entries) {
            if (item.id == targetId) {
                target = item;
                break;
            }
        }
        if (target == null) {
            JsonMap json = new JsonMap();
            byte[] bs = {123, 30};
            StringFogImpl fog = StringFogDecoder.IMPL;
            json.putBoolean(fog.decrypt(bs, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return EntryTextUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        long entryId = target.id;
        byte[] bs = {};
        StringFogImpl fog = StringFogDecoder.IMPL;
        if (!target.statusFlag.equals(fog.decrypt(bs, new byte[]{}))) {
            JsonMap json = new JsonMap();
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return EntryTextUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }

        String newStatus = fog.decrypt(new byte[]{}, new byte[]{});
        if (!QueryEngine.regionStore.updateRegion(entryId, newStatus)) {
            JsonMap json = new JsonMap();
            json.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorKey = fog.decrypt(new byte[]{}, new byte[]{});
            return EntryTextUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, json, errorKey);
        }
        String requestId = TextUtils2.trim(target.requestId).toString();
        if (TextUtils2.isBlank(requestId)) {
            requestId = EntryCounter.generateId(1);
        }
        JsonMap success = new JsonMap();
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        success.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        success.putLong(entryId, fog.decrypt(new byte[]{}, new byte[]{}));
        success.putString(requestId, fog.decrypt(new byte[]{}, new byte[]{}));
        success.putString(newStatus, fog.decrypt(new byte[]{}, new byte[]{}));
        String hashKey = fog.decrypt(new byte[]{}, new byte[]{});
        success.putString(EntryCounter.hashOf(requestId) + "", hashKey);
        String textKey = fog.decrypt(new byte[]{}, new byte[]{});
        success.putString(target.rawText, textKey);
        String countKey = fog.decrypt(new byte[]{}, new byte[]{});
        // Count active entries that still have text.
        if (!entries.isEmpty()) {
            for (EntryRecord entryRec : entries) {
                if (StatusClassifier.isAffirmative(entryRec.statusFlag)
                        && EntryTextUtils.contentLength(entryRec.rawText) > 0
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
        List<EntryRecord> activeEntries = new ArrayList<>();
        for (EntryRecord record : entries) {
            if (StatusClassifier.isAffirmative(record.statusFlag)) {
                activeEntries.add(record);
            }
        }

        ArrayList<String> rawTexts = new ArrayList<>(CollectionSizes.sizeOrDefault(activeEntries, 10));
        for (EntryRecord entry : activeEntries) {
            EntryTextUtils.tagText(entry.rawText, rawTexts);
        }

        List<String> filtered = new ArrayList<>();
        for (String entry : rawTexts) {
            if (entry.length() > 0) {
                filtered.add(entry);
            }
        }

        if (filtered.isEmpty()) {
            return "";
        } else if (filtered.size() == 1) {
            return (String) ListJoiner.onlyElement(filtered);
        } else {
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

            return ListJoiner.join(mergedLines, "\n", null, 62);
        }
    }
}
