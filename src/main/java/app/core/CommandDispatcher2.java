/*
 * Runs one of several two-argument operations, chosen by the integer kind fixed at construction,
 * against a stored target object. combine switches on kind and casts both arguments and the target
 * to the types that branch expects. Kinds 0 to 7 treat the target as a ConfigStore and mostly
 * return JSON text built from stored preferences, RegexMatcher lookups or query results. Kinds 8
 * to 11, and any other value, treat it as a MainActivity, forward to its methods and return
 * QueryEngine.TAG_SIX. Branches that read or replace ConfigStore.primaryPrefs hold
 * ConfigStore.lock, and several build RemoteDispatcher helpers bound to the same target and invoke
 * them for intermediate values.
 */
package app.core;

import android.widget.EditText;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Result.Failure;
import o.QueryEngine;

/**
 * Because kind is final, a given instance runs the same combine branch on every call; callers pass
 * two arguments and receive one Object back through the Combiner interface.
 */
public final class CommandDispatcher2 extends BaseJob implements Combiner {
    /**
     * Selects the branch in combine; set once by whichever constructor is used.
     */
    public final int kind;

    public CommandDispatcher2(int kind, Object target) {
        // Passes arity 2 and ConfigStore.class as owner, and derives the name and signature from
        // kind, so this constructor suits the ConfigStore-backed kinds.
        super(2, target, ConfigStore.class, referenceName(kind), referenceSignature(kind));
        this.kind = kind;
    }

    // Name of the referenced target method for the given kind.
    private static String referenceName(int kind) {
        // Kinds 2 to 5 each have their own case; every other kind, including 0, 1 and those above
        // 5, takes the default case.
        StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
        switch (kind) {
            case 2:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 3:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 4:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 5:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            default:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
        }
    }

    // Signature of the referenced target method for the given kind.
    private static String referenceSignature(int kind) {
        // Uses the same kind grouping as referenceName, so the name and signature for one kind
        // always come from matching cases.
        StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
        switch (kind) {
            case 2:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 3:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 4:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            case 5:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            default:
                return stringFogImpl.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Each branch casts its arguments, so a mismatched argument type throws ClassCastException;
     * for example kind 6 with a String as the second argument fails at the Number cast.
     */
    @Override
    public final Object combine(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                {
                    String str = (String) obj;
                    int intValue = ((Number) obj2).intValue();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    // getClass() throws NullPointerException on a null string, so null input fails
                    // here before serializeRanked runs.
                    str.getClass();
                    ((ConfigStore) obj3).getClass();
                    return ConfigStore.serializeRanked(str, intValue);
                }
            // Kind 1 builds a JSON summary for the pair of strings: no summary row gives the
            // generating document, a matching status with a blank total gives the settling
            // document, and any other case merges in detail-row data.
            case 1:
                {
                    String str2 = (String) obj;
                    String str3 = (String) obj2;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    str2.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    str3.getClass();
                    ((ConfigStore) obj3).getClass();
                    ReentrantLock reentrantLock = ConfigStore.lock;
                    // The unlock sits in finally so the lock is released even if rebuilding the
                    // JsonObject from primaryPrefs throws.
                    reentrantLock.lock();
                    try {
                        new JsonObject(ConfigStore.primaryPrefs.toString());
                    } finally {
                        reentrantLock.unlock();
                    }
                    String tag = ConfigStore.TAG;
                    String fallback = ConfigStore.TAG_SUFFIX;
                    byte[] bArr = {};
                    StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
                    stringFogImpl.decrypt(bArr, new byte[]{});
                    stringFogImpl.decrypt(new byte[]{}, new byte[]{});
                    stringFogImpl.decrypt(new byte[]{}, new byte[]{});
                    stringFogImpl.decrypt(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    tag.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    fallback.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    // Paired with Sources.exit in the finally below, so every way out of this
                    // block, including an exception from the loaders, balances the enter.
                    Sources.enter();
                    String result;
                    try {
                        // DrawIndex and DrawStore are RegexMatcher's static readers
                        ProjectionSummary lbVar = RegexMatcher.loadSummary(str2, str3);
                        // A missing summary short-circuits to the generating document tagged with
                        // ConfigStore.TAG; no detail row is loaded in that case.
                        if (lbVar == null) {
                            result = RegexMatcher.buildGeneratingJson(tag);
                        } else {
                            boolean equals = lbVar.projectionStatus.equals(stringFogImpl.decrypt(new byte[]{}, new byte[]{}));
                            String str6 = "";
                            // The settling document is chosen only when the status equals the
                            // decoded constant and summaryTotal is blank; a matching status with a
                            // non-blank total goes on to the detail path.
                            if (equals && TextUtils2.isBlank(lbVar.summaryTotal)) {
                                result = RegexMatcher.appendWinMarkToken(RegexMatcher.buildSettlingJson(lbVar, ""), tag);
                            } else {
                                // A nested enter/exit pair around loadDetailRow; its own finally
                                // runs before the outer exit, keeping the calls balanced.
                                Sources.enter();
                                NameProjectionDetail kbVar;
                                try {
                                    kbVar = RegexMatcher.loadDetailRow(str2, str3);
                                } finally {
                                    Sources.exit();
                                }
                                String str8 = null;
                                String editorText = kbVar != null ? kbVar.editorDetailText : null;
                                // str6 starts as the empty string and takes editorDetailText only
                                // when a detail row exists and that text is non-null, so
                                // buildSummaryJson never receives null here.
                                if (editorText != null) {
                                    str6 = editorText;
                                }
                                String str7;
                                // The detail row's fullDisplayText wins unless it is blank or the
                                // row is missing; then the summary's shortDisplayText is used. For
                                // example a fullDisplayText of "  " is blank, becomes null and is
                                // replaced by shortDisplayText.
                                if (kbVar != null) {
                                    str7 = kbVar.fullDisplayText;
                                    if (TextUtils2.isBlank(str7)) {
                                        str7 = null;
                                    }
                                    if (str7 == null) {
                                        str7 = lbVar.shortDisplayText;
                                    }
                                } else {
                                    str7 = lbVar.shortDisplayText;
                                }
                                String summary = RegexMatcher.buildSummaryJson(lbVar, kbVar, str7, str6);
                                // The summary text plus the win-mark token is parsed back into a
                                // JsonObject so ticket entries and the flag below can be added
                                // before serialising again.
                                JsonObject v5 = new JsonObject(RegexMatcher.appendWinMarkToken(summary, tag));
                                if (kbVar != null) {
                                    str8 = kbVar.detailTicketsJson;
                                }
                                JsonArrayCodec.INSTANCE.getClass();
                                // Ticket data from the detail row is merged only when
                                // isJsonArrayNonEmpty reports a non-empty array and the string is
                                // non-null.
                                if (JsonArrayCodec.isJsonArrayNonEmpty(str8) && str8 != null) {
                                    JsonArrayCodec.parseInto(str8, v5);
                                }
                                // The flag is written only when the summary has a draw,
                                // recordCount is above zero and no tickets were merged;
                                // recordCount 3 with null tickets sets it, recordCount 0 does not.
                                if (lbVar.hasDraw && lbVar.recordCount > 0 && !JsonArrayCodec.isJsonArrayNonEmpty(str8)) {
                                    v5.putBoolean(stringFogImpl.decrypt(new byte[]{}, new byte[]{}), true);
                                }
                                result = v5.toString();
                                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                result.getClass();
                            }
                        }
                    } finally {
                        Sources.exit();
                    }
                    return result;
                }
            // Kind 2 rebuilds primaryPrefs into a JsonObject under the lock, then gives both
            // strings, the tag pair, that object and three RemoteDispatcher helpers to
            // RowCollector.collectRows, whose return value is the result.
            case 2:
                {
                    String str10 = (String) obj;
                    String str11 = (String) obj2;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    str10.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    str11.getClass();
                    ConfigStore lVar = (ConfigStore) obj3;
                    lVar.getClass();
                    ReentrantLock reentrantLock = ConfigStore.lock;
                    reentrantLock.lock();
                    JsonObject v7;
                    try {
                        v7 = new JsonObject(ConfigStore.primaryPrefs.toString());
                    } finally {
                        reentrantLock.unlock();
                    }
                    String tag = ConfigStore.TAG;
                    String fallback = ConfigStore.TAG_SUFFIX;
                    byte[] bArr2 = {};
                    StringFogImpl stringFogImpl3 = StringFogDecoder.fogImpl;
                    String name1 = stringFogImpl3.decrypt(bArr2, new byte[]{});
                    byte[] bArr3 = {};
                    Class<ConfigStore> owner1 = ConfigStore.class;
                    String signature1 = stringFogImpl3.decrypt(bArr3, new byte[]{});
                    // The three helpers share the target and owner and differ in their name,
                    // signature and last argument: 17, 18 and 19.
                    RemoteDispatcher first = new RemoteDispatcher(1, lVar, owner1, name1, signature1, 17);
                    String name2 = stringFogImpl3.decrypt(new byte[]{}, new byte[]{});
                    byte[] bArr4 = {};
                    Class<ConfigStore> owner2 = ConfigStore.class;
                    String signature2 = stringFogImpl3.decrypt(bArr4, new byte[]{});
                    RemoteDispatcher second = new RemoteDispatcher(1, lVar, owner2, name2, signature2, 18);
                    String name3 = stringFogImpl3.decrypt(new byte[]{}, new byte[]{});
                    byte[] bArr5 = {};
                    Class<ConfigStore> owner3 = ConfigStore.class;
                    String signature3 = stringFogImpl3.decrypt(bArr5, new byte[]{});
                    return RowCollector.collectRows(str10, str11, tag, fallback, first, second, v7, new RemoteDispatcher(1, lVar, owner3, name3, signature3, 19));
                }
            // Kinds 3, 4 and 7 are handled by private helpers that read the target from
            // this.target.
            case 3:
                return convert(obj, obj2);
            case 4:
                return buildQueryResult(obj, obj2);
            // Kind 5 lists recent draw records: the string is resolved by the first helper,
            // records are loaded for it, each becomes a two-field object, and the list is wrapped
            // with a true flag and the second helper's output for the resolved string.
            case 5:
                {
                    String str = (String) obj;
                    int count = ((Number) obj2).intValue();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    str.getClass();
                    ConfigStore cVar = (ConfigStore) obj3;
                    cVar.getClass();
                    PlanResolverCore queryContext = PlanResolver.INSTANCE;
                    byte[] bs = {};
                    StringFogImpl stringFogImpl4 = StringFogDecoder.fogImpl;
                    String name1 = stringFogImpl4.decrypt(bs, new byte[]{});
                    byte[] bs1 = {};
                    Class<ConfigStore> owner1 = ConfigStore.class;
                    String signature1 = stringFogImpl4.decrypt(bs1, new byte[]{});
                    RemoteDispatcher qVar3 = new RemoteDispatcher(1, cVar, owner1, name1, signature1, 15);
                    String name2 = stringFogImpl4.decrypt(new byte[]{}, new byte[]{});
                    byte[] bs2 = {};
                    Class<ConfigStore> owner2 = ConfigStore.class;
                    String signature2 = stringFogImpl4.decrypt(bs2, new byte[]{});
                    RemoteDispatcher q7 = new RemoteDispatcher(1, cVar, owner2, name2, signature2, 16);
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    String resolved = (String) qVar3.invoke(str);
                    JsonArray jsonList = new JsonArray();
                    // A count below 1 is raised to 1, so 0 or -5 still loads one record; larger
                    // counts pass through unchanged.
                    ArrayList list = QueryEngine.loadRecentDraws(resolved, count < 1 ? 1 : count);
                    int size = list.size();
                    int index = 0;
                    // Indexed loop over the loaded list; index advances before the cast, so a
                    // non-DrawRecord element throws after the increment.
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        DrawRecord entry = (DrawRecord) item;
                        JsonObject v10 = new JsonObject();
                        byte[] bs3 = {};
                        StringFogImpl stringFogImpl6 = StringFogDecoder.fogImpl;
                        String keyName = stringFogImpl6.decrypt(bs3, new byte[]{});
                        v10.putValue(entry.label, keyName);
                        String valueName = stringFogImpl6.decrypt(new byte[]{}, new byte[]{});
                        v10.putValue(entry.value, valueName);
                        jsonList.put(v10);
                    }
                    JsonObject v12 = new JsonObject();
                    byte[] bs3 = {27, 6};
                    StringFogImpl stringFogImpl7 = StringFogDecoder.fogImpl;
                    v12.putBoolean(stringFogImpl7.decrypt(bs3, new byte[]{}), true);
                    v12.putValue(jsonList, stringFogImpl7.decrypt(new byte[]{}, new byte[]{}));
                    String extraName = stringFogImpl7.decrypt(new byte[]{}, new byte[]{});
                    // The second helper receives the resolved string, not the original input.
                    v12.putValue(q7.invoke(resolved), extraName);
                    String jSONObject2 = v12.toString();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    jSONObject2.getClass();
                    return jSONObject2;
                }
            // Kind 6 turns the first argument into an Integer: a Number is truncated by intValue,
            // so 3.9 gives 3; anything else is stringified and parsed, and the second argument is
            // returned when parsing gives null.
            case 6:
                {
                    // The second argument is cast before the first is inspected, so a non-Number
                    // second argument throws even when the first is a Number.
                    int intValue2 = ((Number) obj2).intValue();
                    ((ConfigStore) obj3).getClass();
                    if (obj instanceof Number) {
                        return Integer.valueOf(((Number) obj).intValue());
                    }
                    Integer parsed = NumberParser.parseIntOrNull(ConfigStore.toStringOrEmpty(obj));
                    return parsed != null ? parsed : Integer.valueOf(intValue2);
                }
            case 7:
                return buildSummary(obj, obj2);
            // Kind 8 forwards the EditText and set to the static MainActivity.highlightMatches;
            // the target is cast and only checked for null.
            case 8:
                {
                    EditText editText = (EditText) obj;
                    Set set = (Set) obj2;
                    editText.getClass();
                    set.getClass();
                    MainActivity activity = (MainActivity) obj3;
                    int mode = MainActivity.initialMode;
                    activity.getClass();
                    MainActivity.highlightMatches(editText, set);
                    return QueryEngine.TAG_SIX;
                }
            // Kinds 9 and 11 both call storeDefaultQuery with the two strings in the same order.
            case 9:
                {
                    String str15 = (String) obj;
                    String str16 = (String) obj2;
                    str15.getClass();
                    str16.getClass();
                    MainActivity activity2 = (MainActivity) obj3;
                    int mode = MainActivity.initialMode;
                    activity2.storeDefaultQuery(str15, str16);
                    return QueryEngine.TAG_SIX;
                }
            // Kind 10 stores the pair through storeDisplayValue instead.
            case 10:
                {
                    String str17 = (String) obj;
                    String str18 = (String) obj2;
                    str17.getClass();
                    str18.getClass();
                    MainActivity activity3 = (MainActivity) obj3;
                    int mode = MainActivity.initialMode;
                    activity3.storeDisplayValue(str17, str18);
                    return QueryEngine.TAG_SIX;
                }
            case 11:
                {
                    String str19 = (String) obj;
                    String str20 = (String) obj2;
                    str19.getClass();
                    str20.getClass();
                    MainActivity activity4 = (MainActivity) obj3;
                    int mode = MainActivity.initialMode;
                    activity4.storeDefaultQuery(str19, str20);
                    return QueryEngine.TAG_SIX;
                }
            // Any kind not listed above, including negative values and those over 11, refreshes
            // results; unboxing a null second argument throws NullPointerException.
            default:
                {
                    String str21 = (String) obj;
                    boolean booleanValue = (Boolean) obj2;
                    str21.getClass();
                    ((MainActivity) obj3).refreshResults(str21, booleanValue);
                    return QueryEngine.TAG_SIX;
                }
        }
    }

    /**
     * Kind 4 looks up a region code for the second string; with none it returns a failure
     * document, otherwise it resolves the first string through helper 11, loads the draw for the
     * code and resolved string, and returns a success document with a found flag, the code, the
     * value and helper 12's output.
     */
    private final Object buildQueryResult(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str2.getClass();
        ConfigStore cVar = (ConfigStore) this.target;
        cVar.getClass();
        PlanResolverCore queryContext = PlanResolver.INSTANCE;
        byte[] bs = {};
        StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
        String name1 = stringFogImpl.decrypt(bs, new byte[]{});
        byte[] bs1 = {};
        Class<ConfigStore> owner1 = ConfigStore.class;
        String signature1 = stringFogImpl.decrypt(bs1, new byte[]{});
        RemoteDispatcher qVar = new RemoteDispatcher(1, cVar, owner1, name1, signature1, 11);
        String name2 = stringFogImpl.decrypt(new byte[]{}, new byte[]{});
        byte[] bs2 = {};
        Class<ConfigStore> owner2 = ConfigStore.class;
        String signature2 = stringFogImpl.decrypt(bs2, new byte[]{});
        RemoteDispatcher qVar2 = new RemoteDispatcher(1, cVar, owner2, name2, signature2, 12);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // A null code returns before either helper is invoked, so no resolution or draw lookup
        // happens for an unknown region.
        String key = PlanResolver.lookupRegionCode(str2);
        if (key == null) {
            JsonObject v = new JsonObject();
            v.putBoolean(stringFogImpl.decrypt(new byte[]{}, new byte[]{}), false);
            String messageName = stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            String str3 = CommonUtils.appendDecrypted(stringFogImpl, new byte[]{}, new byte[]{}, v, messageName);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            str3.getClass();
            return str3;
        }
        String resolved = (String) qVar.invoke(str);
        // Throws NullPointerException if helper 11 returns null, before loadDraw is reached.
        resolved.getClass();
        DrawRecord entry = RegexMatcher.loadDraw(key, resolved);
        // A missing entry and a null value both become the empty string, so the found flag is
        // false; a value of "  " is blank, so it is also reported as not found and stored as the
        // empty string.
        String value = entry != null ? entry.value : null;
        String empty = "";
        if (value == null) {
            value = "";
        }
        boolean isBlank = TextUtils2.isBlank(value);
        JsonObject v2 = new JsonObject();
        v2.putBoolean(stringFogImpl.decrypt(new byte[]{}, new byte[]{}), true);
        v2.putBoolean(stringFogImpl.decrypt(new byte[]{}, new byte[]{}), !isBlank);
        v2.putValue(key, stringFogImpl.decrypt(new byte[]{}, new byte[]{}));
        v2.putValue(!isBlank ? value : empty, stringFogImpl.decrypt(new byte[]{}, new byte[]{}));
        String extraName = stringFogImpl.decrypt(new byte[]{}, new byte[]{});
        v2.putValue(qVar2.invoke(resolved), extraName);
        String jSONObject = v2.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        jSONObject.getClass();
        return jSONObject;
    }

    /**
     * Kind 7 takes daily snapshot rows for the string, keeps a limited number of customer names in
     * row order, pairs each with ConfigStore.lookupWeight, and returns the pairs in a list under a
     * true flag.
     */
    private final Object buildSummary(Object obj, Object obj2) {
        String str = (String) obj;
        int i = ((Number) obj2).intValue();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str.getClass();
        ((ConfigStore) this.target).getClass();
        // A count below 1 is raised to 1, so at least one name is requested.
        if (i < 1) {
            i = 1;
        }
        ArrayList snapshots = RegexMatcher.loadDailySnapshots(str);
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(snapshots, 10));
        int size = snapshots.size();
        int i2 = 0;
        while (i2 < size) {
            Object item = snapshots.get(i2);
            i2++;
            arrayList.add(((QueryNameDailySnapshotRow) item).customerName);
        }
        // The clamped count is the limit passed to ListOps.take; names keep the order of the
        // snapshot rows.
        List topNames = ListOps.take(arrayList, i);
        JsonArray jsonList = new JsonArray();
        for (String str2 : (List<String>) topNames) {
            double e = ConfigStore.lookupWeight(str2);
            JsonObject v = new JsonObject();
            byte[] bs = {};
            StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
            v.putValue(str2, stringFogImpl.decrypt(bs, new byte[]{}));
            v.putDouble(stringFogImpl.decrypt(new byte[]{}, new byte[]{}), e);
            jsonList.put(v);
        }
        JsonObject v2 = new JsonObject();
        byte[] bs = {15, 79};
        StringFogImpl stringFogImpl2 = StringFogDecoder.fogImpl;
        v2.putBoolean(stringFogImpl2.decrypt(bs, new byte[]{}), true);
        v2.putValue(jsonList, stringFogImpl2.decrypt(new byte[]{}, new byte[]{}));
        String jSONObject = v2.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        jSONObject.getClass();
        return jSONObject;
    }

    /**
     * Kind 3 parses two trimmed texts into an int and a double setting, validates a candidate copy
     * of primaryPrefs with them, and on success replaces, persists and reports the change; the
     * whole read-validate-write runs under ConfigStore.lock so two callers cannot interleave.
     */
    private final Object convert(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str2.getClass();
        ((ConfigStore) this.target).getClass();
        String intText = TextUtils2.trim(str).toString();
        String doubleText = TextUtils2.trim(str2).toString();
        ReentrantLock q = ConfigStore.lock;
        q.lock();
        String str3;
        try {
            JsonObject v = ConfigStore.primaryPrefs;
            byte[] bs = {};
            StringFogImpl stringFogImpl = StringFogDecoder.fogImpl;
            String intKey = stringFogImpl.decrypt(bs, new byte[]{});
            Map weightsCopy = WeightDefaults.weights;
            Map weights = WeightDefaults.weights;
            Double m = (Double) weights.get(stringFogImpl.decrypt(new byte[]{}, new byte[]{}));
            // The int fallback is the stored value under intKey, with the weights entry truncated
            // to int as getInt's default, or 47 when weights has no entry; a weights entry of 12.7
            // gives 12.
            int defaultInt = v.getInt(intKey, m != null ? (int) m.doubleValue() : 47);
            JsonObject v3 = ConfigStore.primaryPrefs;
            String doubleKey = stringFogImpl.decrypt(new byte[]{}, new byte[]{});
            Double amount = (Double) weights.get(stringFogImpl.decrypt(new byte[]{}, new byte[]{}));
            // The double fallback works the same way, with 0.0 when weights has no entry.
            double defaultDouble = v3.getDouble(doubleKey, amount != null ? amount.doubleValue() : 0.0);
            // Parsed values fall back to the stored defaults when parsing fails.
            Object parsedInt;
            try {
                // Non-empty text has one substring replaced, is parsed as a double and rounded by
                // Math.rint, which rounds halves to even: "2.5" gives 2, "3.5" gives 4, "7.4"
                // gives 7. Any Throwable is wrapped in a Failure instead of propagating.
                parsedInt = intText.length() == 0 ? defaultInt
                        : (int) Math.rint(Double.parseDouble(TextUtils2.replace(intText,
                        stringFogImpl.decrypt(new byte[]{}, new byte[]{}),
                        stringFogImpl.decrypt(new byte[]{}, new byte[]{}))));
            } catch (Throwable e) {
                parsedInt = new Failure(e);
            }
            // A Failure makes exceptionOrNull non-null, so text such as "abc" yields the int
            // fallback rather than an error.
            int intValue = ((Number) (Results.exceptionOrNull(parsedInt) != null ? Integer.valueOf(defaultInt) : parsedInt)).intValue();
            Object parsedDouble;
            try {
                double d3;
                if (doubleText.length() == 0) {
                    d3 = defaultDouble;
                } else {
                    // Non-empty double text gets its own replacement before parsing; a parse
                    // failure is wrapped like the int case and resolved to the double fallback
                    // below.
                    byte[] separatorBytes = {65};
                    StringFogImpl stringFogImpl2 = StringFogDecoder.fogImpl;
                    d3 = Double.parseDouble(TextUtils2.replace(doubleText,
                            stringFogImpl2.decrypt(separatorBytes, new byte[]{}),
                            stringFogImpl2.decrypt(new byte[]{}, new byte[]{})));
                }
                parsedDouble = d3;
            } catch (Throwable e) {
                parsedDouble = new Failure(e);
            }
            double doubleValue = ((Number) (Results.exceptionOrNull(parsedDouble) != null ? Double.valueOf(defaultDouble) : parsedDouble)).doubleValue();
            // v5 and vVar are separate objects rebuilt from the same primaryPrefs text; only vVar
            // is edited, so v5 keeps the previous values for checkChanged.
            JsonObject v5 = new JsonObject(ConfigStore.primaryPrefs.toString());
            JsonObject vVar = new JsonObject(ConfigStore.primaryPrefs.toString());
            byte[] bs1 = {};
            StringFogImpl stringFogImpl3 = StringFogDecoder.fogImpl;
            vVar.putInt(stringFogImpl3.decrypt(bs1, new byte[]{}), intValue);
            vVar.putDouble(stringFogImpl3.decrypt(new byte[]{}, new byte[]{}), doubleValue);
            // The validator returns a pair of success flag and message; on failure the message is
            // returned in a false-flag document and primaryPrefs is left as it was.
            Pair dd = SettingsValidator.validate(vVar);
            boolean booleanValue = (Boolean) dd.first;
            String message = (String) dd.second;
            if (!booleanValue) {
                JsonObject v6 = new JsonObject();
                v6.putBoolean(stringFogImpl3.decrypt(new byte[]{}, new byte[]{}), false);
                v6.putValue(message, stringFogImpl3.decrypt(new byte[]{}, new byte[]{}));
                str3 = v6.toString();
            } else {
                // The order is replace, then persist, then checkChanged with old and new objects,
                // all still under the lock.
                ConfigStore.primaryPrefs = vVar;
                ConfigStore.INSTANCE.getClass();
                ConfigStore.persist();
                ConfigStore.checkChanged(v5, vVar);
                JsonObject v7 = new JsonObject();
                v7.putBoolean(stringFogImpl3.decrypt(new byte[]{}, new byte[]{}), true);
                String messageName = stringFogImpl3.decrypt(new byte[]{}, new byte[]{});
                v7.putValue(stringFogImpl3.decrypt(new byte[]{}, new byte[]{}), messageName);
                str3 = v7.toString();
            }
        } finally {
            q.unlock();
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str3.getClass();
        return str3;
    }

    /**
     * Lets callers give the arity, owner class, name and signature explicitly; kind still selects
     * the combine branch exactly as with the other constructor.
     */
    public CommandDispatcher2(int arity, Object target, Class ownerClass, String name, String signature, int kind) {
        super(arity, target, ownerClass, name, signature);
        this.kind = kind;
    }
}
