/*
 * Builds lookup tables and word lists on demand. The constructor fixes an integer selector, and
 * execute switches on it to build one value per call, such as a license bridge object, a nested
 * map of attribute tables, sorted candidate lists or a regex matcher. Most branches read static
 * tables from Config or FallbackWords and reshape them, so each result follows whatever those
 * tables hold when execute runs. Nothing is cached here, and the selector is the only state kept.
 * Several list branches end in the same accentColor, flatten and comparatorSorted pipeline,
 * differing only in their source list and the ComparatorFactory argument.
 */
package app.core;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;

public final class TableSupplier implements Task {

    /**
     * Selector fixed at construction; values 0 to 9 pick their own branch, and any other value,
     * negatives included, falls through to the default regex branch.
     */
    public final int kind;

    public TableSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:{
                int i = MainActivity.initialMode;
                // Selector 0 creates a new LicenseBridge on every call rather than sharing one.
                return new LicenseBridge();
            }
            case 1:{
                LinkedHashMap categoryMap = Config.categoryMap;
                Map attrMap = Config.attrMap;
                Map wuxingMap = Config.wuxingMap;
                Map colorMap = Config.colorMap;
                Map zodiacMap = Config.zodiacMap;
                BuildableMap aliasSource = Config.zodiacAliasSource;
                // Resolves each alias's target name through zodiacMap, so an alias shares the
                // target's list. A target missing from zodiacMap gives an empty list instead of
                // null, so every alias key still gets an iterable value. The map is presized from
                // the alias count.
                Map zodiacAliasMap = new LinkedHashMap(MapCapacity.mapCapacity(
                        aliasSource.size()));
                Iterator iterator = aliasSource.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    List list = (List) zodiacMap.get((String) entry.getValue());
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    zodiacAliasMap.put(key, list);
                }
                // Folds four tables into one ordered map through nested mergeMaps calls, starting
                // from color and wuxing, then attr, then category; the pair loop below reads only
                // this merged map.
                LinkedHashMap colorAndWuxing = MapCapacity.mergeMaps(MapCapacity.mergeMaps(
                        MapCapacity.mergeMaps(colorMap, wuxingMap), attrMap), categoryMap);
                // one combined entry for every ordered pair of distinct keys
                BuildableMap combined = new BuildableMap();
                // The nested pass over the same merged entries makes n*(n-1) puts for n keys. For
                // example, keys A, B and C give AB, AC, BA, BC, CA and CB. Each value is the cross
                // of both keys' lists, passed through sortedUnique.
                Iterator iterator1 = colorAndWuxing.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator1.next();
                    String key = (String) next.getKey();
                    List value = (List) next.getValue();
                    Iterator iterator2 = colorAndWuxing.entrySet().iterator();
                    while (iterator2.hasNext()) {
                        Map.Entry next2 = (Map.Entry) iterator2.next();
                        String key2 = (String) next2.getKey();
                        List value2 = (List) next2.getValue();
                        if (!ObjectUtils.equals(key, key2)) {
                            combined.put(key + key2, ListOps.sortedUnique(ListOps.cross(value, ListOps.toList(value2))));
                        }
                    }
                }
                // Twelve named tables are collected in a fixed order and handed to mapOf. Slots 8
                // to 11 are filled only after their pairs are built, but every slot is set before
                // the call.
                Pair[] pairs = new Pair[12];
                BuildableMap combinedResult = combined.host();
                pairs[0] = new Pair("zodiac", zodiacMap);
                pairs[1] = new Pair("zodiac_alias", zodiacAliasMap);
                pairs[2] = new Pair("color", colorMap);
                pairs[3] = new Pair("wuxing", wuxingMap);
                pairs[4] = new Pair("category", categoryMap);
                pairs[5] = new Pair("attr", attrMap);
                LinkedHashMap tailMap = Config.digitCandidates;
                pairs[6] = new Pair("tail", tailMap);
                LinkedHashMap headMap = Config.digitCandidatesAlt;
                pairs[7] = new Pair("head", headMap);
                LinkedHashMap heSumMap = Config.heSumMap;
                Pair heSumPair = new Pair("he_sum", heSumMap);
                LinkedHashMap heTailMap = Config.heTailMap;
                Pair heTailPair = new Pair("he_tail", heTailMap);
                Map heAttrMap = Config.heAttrMap;
                Pair heAttrPair = new Pair("he_attr", heAttrMap);
                Pair combinedPair = new Pair("combined", combinedResult);
                pairs[8] = heSumPair;
                pairs[9] = heTailPair;
                pairs[10] = heAttrPair;
                pairs[11] = combinedPair;
                return MapCapacity.mapOf(pairs);
            }
            case 2:{
                // Inverts the region table so each inner key points back to its outer region name.
                // For example, region R with inner keys x and y yields the pairs (x, R) and (y,
                // R), and all pairs from every region are pooled before mapFromPairs builds the
                // result.
                Map map = (Map) Config.regionTable.getValue();
                ArrayList list = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    Iterable iterable = ((Map) entry.getValue()).keySet();
                    ArrayList list1 = new ArrayList(CollectionUtils.capacity(iterable, 10));
                    for (String s : (Iterable<String>) iterable) {
                        list1.add(new Pair(s, key));
                    }
                    ListOps.addAllTo(list1, list);
                }
                return MapCapacity.mapFromPairs(list);
            }
            case 3:{
                // Only the key set of supplierTable is returned, ordered by the comparator from
                // ComparatorFactory(7); the table's values are not included.
                return ListOps.comparatorSorted(((Map) Config.supplierTable.getValue()).keySet(), new ComparatorFactory(
                        7));
            }
            case 4: {
                return new JsonObject();
            }
            case 5:{
                return "0";
            }
            case 6:{
                // Gathers candidate tokens into a set: decoded strings, category names, zodiac
                // keys of exactly one character and the digits 0 to 9.
                Set x = Lists.newSet();
                x.addAll(Lists.listOf(new String[]{
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})}));
                x.addAll(Config.categoryMap.keySet());
                x.addAll(Lists.listOf(new String[]{}));
                x.addAll(Lists.listOf(new String[]{}));
                Iterable iterable = Config.zodiacMap.keySet();
                ArrayList list = new ArrayList();
                for (Object o : iterable) {
                    if (((String) o).length() == 1) {
                        list.add(o);
                    }
                }
                x.addAll(list);
                // Each pass adds the same one-digit string five times, but the set keeps a single
                // copy, so the loop contributes exactly ten entries, "0" through "9".
                for (int i = 0; i < 10; i++) {
                    x.add(i + "");
                    x.add("" + i);
                    x.add(i + "");
                    x.add("" + i);
                    x.add("" + i);
                }
                // Walks a sorted copy of the set and keeps only non-empty tokens for which
                // PhoneticConverter.resolveEntry returns a non-null entry. The loop leaves only
                // through the return once the iterator is exhausted, passing the survivors to the
                // shared pipeline with comparator 21.
                List x1 = Lists.sorted(x);
                ArrayList list1 = new ArrayList();
                ListIterator iterator = x1.listIterator(0);
                while (true) {
                    if (!iterator.hasNext()) {
                        return ListOps.comparatorSorted(ListOps.flatten(ListOps.accentColor(list1)), new ComparatorFactory(
                                21));
                    }
                    Object next = iterator.next();
                    String s = (String) next;
                    if (s.length() > 0 && PhoneticConverter.resolveEntry(s) != null) {
                        list1.add(next);
                    }
                }
            }
            case 7:{
                // Appends two decoded strings to the query button rules. Zero-length entries are
                // dropped before the shared pipeline, which here uses comparator 20.
                ArrayList list = ListOps.concatList(RuleLists.queryButton, Lists.listOf(new String[]{
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})}));
                ArrayList list1 = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((String) next).length() > 0) {
                        list1.add(next);
                    }
                }
                return ListOps.comparatorSorted(ListOps.flatten(ListOps.accentColor(list1)), new ComparatorFactory(
                        20));
            }
            case 8:{
                List words = FallbackWords.words;
                // A missing variants entry becomes an empty list, so concatList always receives a
                // list and the result is just the base words sorted with comparator 26.
                List list = (List) FallbackWords.variants.get("");
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                ArrayList list1 = ListOps.concatList(words, list);
                return ListOps.comparatorSorted(ListOps.flatten(ListOps.accentColor(list1)), new ComparatorFactory(
                        26));
            }
            case 9:{
                // Concatenates the source table, every variant list flattened into one, and two
                // literal strings. Zero-length items are filtered out before the shared pipeline
                // sorts with comparator 27.
                ArrayList list = ListOps.concatList(ListOps.concatList((List) FallbackWords.sourceTable.getValue(),
                        CollectionUtils.flatten(FallbackWords.variants.values())), Lists.listOf(new String[]{"", ""}));
                ArrayList list1 = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((String) next).length() > 0) {
                        list1.add(next);
                    }
                }
                return ListOps.comparatorSorted(ListOps.flatten(ListOps.accentColor(list1)), new ComparatorFactory(27));
            }
            default:{
                // Every selector not matched above joins the pattern source entries with "|"
                // through joinLimited. The joined text is prefixed with "(?:" before a
                // PatternMatcher is built from it.
                String s = ListOps.joinLimited(FallbackWords.patternSource(), "|", new CharBuffer(
                        12), 30);
                return new PatternMatcher(CommonUtils.concatThree("(?:", s, ""));
            }
        }
    }
}
