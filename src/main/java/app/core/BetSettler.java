/*
 * Decides, for each bet entry, whether it is credited as a win, and returns one Boolean per bet in
 * input order. evaluateBets first keeps region records that have a non-empty label, stored under
 * their normalized key. It then builds a TokenSet for each region from an array field and a
 * single-value field of that region's record. A bet is credited from its prizeWon flag when that
 * flag is set. Otherwise its BetLine records from playIndex are checked, either through
 * CodeLookup.resolveFields, when any record's play type is in KNOWN_PRIMARY, or by matching
 * against the region's TokenSet.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;

public final class BetSettler {

    /**
     * Region key used when a BetLine's region code normalizes to blank, in both record-checking
     * paths.
     */
    public static final String DEFAULT_KEY = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Single shared instance; the class is final and its working method is static.
     */
    public static final BetSettler INSTANCE = new BetSettler();

    /**
     * Normalized play types that send all of a bet's records through CodeLookup.resolveFields
     * instead of token matching; lookups go through its backing map's containsKey.
     */
    public static final ObjectSet KNOWN_PRIMARY;

    static {
        String[] words = new String[2];
        words[0] = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        words[1] = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        SetsKt.setOf(words);

        // Collects two values from StringFogDecoder plus both NameVariants word lists; duplicates
        // collapse because this is a set.
        ObjectSet known = new ObjectSet();
        known.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        known.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        known.addAll(NameVariants.primaryWords);
        known.addAll(NameVariants.secondaryWords);
        HashStorage backing = known.map;
        // The backing storage is compacted and its size checked, so an empty result is replaced by
        // the shared ObjectSet.EMPTY rather than this newly built set.
        backing.compact();
        KNOWN_PRIMARY = backing.size <= 0 ? ObjectSet.EMPTY : known;
    }

    /**
     * Returns a list parallel to bets, where element i is true only when bet i is credited.
     * playIndex is keyed by String.valueOf(bet.id), regionTable keys are normalized before use,
     * and settings is passed through unchanged to CodeLookup.resolveFields.
     */
    public static List<Boolean> evaluateBets(
            @NotNull ArrayList<EntryRecord> bets,
            @NotNull Map<String, List<BetLine>> playIndex,
            @NotNull Map<String, ? extends JsonObject> regionTable,
            @NotNull JsonObject settings
    ) {
        // Empty input returns the shared empty list, not a new mutable list.
        if (bets.isEmpty()) return (List<Boolean>) EmptyList.INSTANCE;

        // Region entries with a null record, an empty label, or a key that normalizes to blank are
        // dropped here and are never seen by later lookups.
        List<Pair> resolvedRegions = new ArrayList<>();
        for (Map.Entry<String, ? extends JsonObject> entry : regionTable.entrySet()) {
            String key = entry.getKey();
            JsonObject regionRecord = entry.getValue();
            Pair pair = null;
            if (regionRecord != null && !CodeLookup.readLabel(regionRecord).isEmpty()) {
                String code = TextUtils.normalize(key).toString();
                if (!TextUtils.isBlank(code)) {
                    pair = new Pair(code, regionRecord);
                }
            }
            if (pair != null) resolvedRegions.add(pair);
        }
        // codeMap maps a normalized region code to its record and is the only source of regions
        // for the bet checks below.
        Map<String, JsonObject> codeMap = MapCapacity.mapFromPairs(resolvedRegions);

        // With no usable region no record can match, so every bet is answered false; the result
        // still has exactly one element per bet.
        if (codeMap.isEmpty()) {
            ArrayList<Boolean> r = new ArrayList<>(CollectionUtils.capacityFor(bets, 10));
            for (EntryRecord b : bets) r.add(false);
            return r;
        }

        Map<String, TokenSet> tokenMap = new HashMap<>();
        for (Map.Entry<String, JsonObject> entry : codeMap.entrySet()) {
            String code = entry.getKey();
            JsonObject codeRecord = entry.getValue();
            TokenSet tokens = null;
            if (codeRecord != null && !CodeLookup.readLabel(codeRecord).isEmpty()) {
                // Nine insertion-ordered sets filled by collectInto. The argument order passed to
                // collectInto differs from the TokenSet constructor order, so both must stay
                // aligned when a category is added.
                Set<String> colorSet = new LinkedHashSet<>();
                Set<String> categorySet = new LinkedHashSet<>();
                Set<String> attributeSet = new LinkedHashSet<>();
                Set<String> textSet = new LinkedHashSet<>();
                Set<String> numberSet = new LinkedHashSet<>();
                Set<String> shapeSet = new LinkedHashSet<>();
                Set<String> sizeSet = new LinkedHashSet<>();
                Set<String> tailSet = new LinkedHashSet<>();
                Set<String> extraSet = new LinkedHashSet<>();

                // A missing array is treated as empty, so only the single value read below
                // contributes tokens.
                JsonArray alt = codeRecord.getArray(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                if (alt == null) alt = new JsonArray();
                int count = alt.items.size();
                for (int i = 0; i < count; i++) {
                    ObjectUtils.collectInto(categorySet, numberSet, attributeSet, textSet, colorSet, extraSet, shapeSet, sizeSet, tailSet, alt.get(i));
                }
                Object codeValue = codeRecord.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                // The record's single value is folded in after the array items, into the same
                // sets.
                ObjectUtils.collectInto(categorySet, numberSet, attributeSet, textSet, colorSet, extraSet, shapeSet, sizeSet, tailSet, codeValue);

                tokens = new TokenSet(
                        colorSet, categorySet, attributeSet, textSet, numberSet,
                        shapeSet, sizeSet, tailSet, extraSet
                );
            }
            if (tokens != null) tokenMap.put(code, tokens);
        }

        ArrayList<Boolean> results = new ArrayList<>(CollectionUtils.capacityFor(bets, 10));

        for (EntryRecord bet : bets) {
            // Stays false unless a recorded prize, a resolved true flag, or an ACCEPT verdict sets
            // it.
            boolean credit = false;

            // Bets whose status is not affirmative, or whose raw input trims to zero length, are
            // never credited, even when prizeWon is set.
            if (StatusClassifier.isAffirmative(bet.entryStatus) && CommonUtils.trimmedLength(bet.rawInputText) != 0) {
                // A non-null prizeWon decides the bet directly, and its records are never
                // examined.
                if (bet.prizeWon != null) {
                    credit = bet.prizeWon;
                } else {
                    // Bets with no records in playIndex stay false.
                    List<BetLine> records = playIndex.get(String.valueOf(bet.id));
                    if (records == null) records = EmptyList.INSTANCE;
                    if (!records.isEmpty()) {
                        // One record with a known play type moves the whole bet to the resolve
                        // path, including records whose own type is not known.
                        boolean hasKnown = false;
                        for (BetLine rec : records) {
                            String code = TextUtils.normalize(rec.playType).toString();
                            if (KNOWN_PRIMARY.map.containsKey(code)) {
                                hasKnown = true;
                                break;
                            }
                        }
                        if (hasKnown) {
                            // Records of a known play type are decided by the resolved field map.
                            for (BetLine rec : records) {
                                LinkedHashMap<String, Object> recMap = rec.toMap();
                                String code = TextUtils.normalize(rec.regionCode).toString();
                                if (TextUtils.isBlank(code)) code = DEFAULT_KEY;
                                // Records naming a region absent from codeMap are skipped rather
                                // than counted as misses, so the next record still gets a chance.
                                JsonObject regionRef = codeMap.get(code);
                                if (regionRef == null) continue;
                                // When no per-thread cache is present, each record is resolved
                                // afresh.
                                RegionLocaleCache cache = (RegionLocaleCache) RegionLocaleCache.threadCache.get();
                                Map resolved;
                                if (cache != null) {
                                    HashMap resolvedCache = cache.pairMap;
                                    String label = CodeLookup.readLabel(regionRef);
                                    JsonArray normalArray = regionRef.getArray("normal");
                                    String normal = normalArray != null ? normalArray.toString() : null;
                                    // A region without a "normal" array contributes an empty
                                    // segment to the key.
                                    if (normal == null) normal = "";
                                    // Cache key built from the region and the record's play fields.
                                    String cacheKey = new StringBuilder(normal.length() + 64)
                                            .append(label).append('@').append(normal).append('|')
                                            .append(textOf(recMap.get("play_type"))).append('|')
                                            .append(textOf(recMap.get("base_play_type"))).append('|')
                                            .append(textOf(recMap.get("target_kind"))).append('|')
                                            .append(textOf(recMap.get("targets"))).append('|')
                                            .append(textOf(recMap.get("target_attr"))).append('|')
                                            .append(textOf(recMap.get("target_value"))).append('|')
                                            .append(textOf(recMap.get("group_type"))).append('|')
                                            .append(textOf(recMap.get("settle_pool"))).append('|')
                                            .append(textOf(recMap.get("position"))).append('|')
                                            .append(textOf(recMap.get("amount"))).append('|')
                                            .append(textOf(recMap.get("source_text")))
                                            .toString();
                                    // The key covers the region label, its "normal" array text and
                                    // eleven record fields, so records differing in any of them
                                    // resolve separately. Because textOf maps absent fields to "",
                                    // a missing field and an empty one share a key. Any new input
                                    // read by resolveFields must also be added to the key, or an
                                    // earlier cached result would be reused.
                                    resolved = (Map) resolvedCache.get(cacheKey);
                                    if (resolved == null) {
                                        resolved = CodeLookup.resolveFields(recMap, regionRef, settings);
                                        // Cached entries are only added here and never removed, so
                                        // the map grows with each distinct key seen on the thread.
                                        resolvedCache.put(cacheKey, resolved);
                                    }
                                } else {
                                    resolved = CodeLookup.resolveFields(recMap, regionRef, settings);
                                }
                                // Only a value equal to Boolean.TRUE under this key credits the
                                // bet, and the first such record ends the loop.
                                if (ObjectUtils.sameValue(resolved.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})), Boolean.TRUE)) {
                                    credit = true;
                                    break;
                                }
                            }
                        } else {
                            // Records are ordered by SwitchComparator(17) before matching, so the
                            // first ACCEPT in that order ends the bet's check.
                            List<BetLine> sorted = (List<BetLine>) CollectionsKt.sortedWith(records, new SwitchComparator(17));
                            for (BetLine rec : sorted) {
                                String code = TextUtils.normalize(rec.regionCode).toString();
                                if (TextUtils.isBlank(code)) code = DEFAULT_KEY;
                                JsonObject regionRef = codeMap.get(code);
                                if (regionRef == null) continue;
                                TokenSet betTokens = tokenMap.get(code);
                                // A region that produced no TokenSet cannot be matched, so its
                                // records are skipped.
                                if (betTokens == null) continue;
                                LinkedHashMap<String, Object> recMap = rec.toMap();
                                // When pt equals this one constant, checkAssignments alone decides
                                // the hit and the target-kind branches are bypassed.
                                String pt = textOf(recMap.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})));
                                boolean hit;
                                if (pt.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                    hit = ObjectUtils.checkAssignments(recMap, betTokens, regionRef);
                                } else {
                                    String tk = textOf(recMap.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})));
                                    Object targetsObj = recMap.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                                    List<?> targetsList = null;
                                    // A targets value that is not a List yields an empty target
                                    // list.
                                    if (targetsObj instanceof List) targetsList = (List<?>) targetsObj;
                                    List<String> targets;
                                    if (targetsList != null) {
                                        ArrayList<String> mapped = new ArrayList<>(CollectionUtils.capacityFor(targetsList, 10));
                                        for (Object o : targetsList) {
                                            // Each target is turned into a string and normalized;
                                            // any target that normalizes to an empty string is
                                            // dropped.
                                            mapped.add(TextUtils.normalize(String.valueOf(o)).toString());
                                        }
                                        ArrayList<String> target = new ArrayList<>();
                                        for (String s : mapped) {
                                            if (s.length() > 0) target.add(s);
                                        }
                                        targets = target;
                                    } else {
                                        targets = EmptyList.INSTANCE;
                                    }
                                    // These two kinds test each target against the region's
                                    // numbers set. Any one matching target is a hit, and an empty
                                    // target list is a miss.
                                    if (tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                            || tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                        hit = false;
                                        for (String c : targets) {
                                            if (ObjectUtils.matchesDefault(c, betTokens.numbers)) { hit = true; break; }
                                        }
                                    } else if (tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                        String ta = textOf(recMap.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})));
                                        String rawValue = textOf(recMap.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})));
                                        String tv = TextUtils.normalize(rawValue).toString();
                                        // An empty normalized target_value matches regardless of
                                        // attribute.
                                        if (tv.length() == 0) {
                                            hit = true;
                                        } else {
                                            // labelAlias maps tv to a full label, falling back to
                                            // tv itself. The attrs and colors sets are tested with
                                            // tv only, categories with tv or the full label, and
                                            // zodiacs with the full label only.
                                            String fullLabel = (String) Config.labelAlias.get(tv);
                                            if (fullLabel == null) fullLabel = tv;
                                            if (ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                                hit = betTokens.attrs.contains(tv);
                                            } else if (ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                                hit = betTokens.colors.contains(tv);
                                            } else if (ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                                Set<String> tCats = betTokens.categories;
                                                hit = tCats.contains(tv) || tCats.contains(fullLabel) || tCats.contains(tv.concat(""));
                                            } else if (ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                                    || ta.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                                hit = betTokens.zodiacs.contains(fullLabel);
                                            } else {
                                                // Attributes outside the listed groups fall back to
                                                // matchesToken across the whole TokenSet.
                                                hit = ObjectUtils.matchesToken(tv, betTokens);
                                            }
                                        }
                                    } else if (tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                        // A hit here needs one target accepted by matchesAny; no
                                        // targets means a miss.
                                        hit = false;
                                        for (String c : targets) {
                                            if (ObjectUtils.matchesAny(c, betTokens)) { hit = true; break; }
                                        }
                                    } else if (tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                        // Targets are tested against the region's tails set; one
                                        // match is enough.
                                        hit = false;
                                        for (String c : targets) {
                                            if (ObjectUtils.matchesTail(c, betTokens.tails)) { hit = true; break; }
                                        }
                                    } else if (tk.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                        // Targets are tested against the region's heSums set; one
                                        // match is enough.
                                        hit = false;
                                        for (String c : targets) {
                                            if (ObjectUtils.matchesExtra(c, betTokens.heSums)) { hit = true; break; }
                                        }
                                    } else {
                                        // Without targets an unrecognised kind counts as a hit.
                                        if (targets.isEmpty()) {
                                            hit = true;
                                        } else {
                                            // With targets present, at least one must pass
                                            // matchesToken.
                                            hit = false;
                                            for (String c : targets) {
                                                if (ObjectUtils.matchesToken(c, betTokens)) { hit = true; break; }
                                            }
                                        }
                                    }
                                }
                                Verdict v;
                                // A hit still has to pass checkSecondary. A miss gives REJECT and
                                // a hit that fails gives SKIP, and both simply move on to the next
                                // record; only ACCEPT credits the bet.
                                if (!hit) {
                                    v = Verdict.REJECT;
                                } else {
                                    boolean aux = ObjectUtils.checkSecondary(recMap, betTokens, regionRef);
                                    v = aux ? Verdict.ACCEPT : Verdict.SKIP;
                                }
                                if (v == Verdict.ACCEPT) {
                                    credit = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Exactly one value is appended per bet, in the same order as bets.
            results.add(credit);
        }

        return results;
    }

    /**
     * Both null and an object whose toString returns null become "", so absent map fields compare
     * equal to empty strings in key building and comparisons.
     */
    private static String textOf(Object value) {
        String text = value != null ? value.toString() : null;
        return text == null ? "" : text;
    }
}
