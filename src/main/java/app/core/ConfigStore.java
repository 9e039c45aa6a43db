/*
 * Holds process-wide settings and per-name weights in static fields guarded by one ReentrantLock,
 * and turns stored customer, entry and snapshot data into JSON strings for callers.
 * ensureInitialized or loadState must run first: they attach the application context, open the
 * database, copy a SettingsSnapshot into primaryPrefs, secondaryPrefs and weights, set loaded,
 * register callbacks and queue a background ScanTask, and persist writes those three parts back to
 * the snapshot file. recordEntry adds new names to weights, and lookupWeight and buildTopEntries
 * read them with customer records taking precedence. serializeRanked and buildResult combine those
 * weights with daily snapshots. buildSuggestions turns sectioned editor text into drafts and saves
 * or updates stored entries, while buildQueryResponse validates a region, a number list and a
 * category before storing learned categories and reporting the settlement outcome.
 */
package app.core;

import android.content.Context;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import o.QueryEngine;

/**
 * All state is static. INSTANCE serves only as the receiver of getClass null checks and as the
 * owner object passed into the two RemoteDispatcher references built in loadState.
 */
public final class ConfigStore {
    /**
     * Always the application context, set by attachContext. ensureInitialized returns false while
     * it is still null.
     */
    public static volatile Context appContext;
    /**
     * Set to true by loadState only after the snapshot has been applied, and reset to false when
     * loading fails. It is volatile because ensureInitialized reads it without taking lock.
     */
    public static volatile boolean loaded;
    public static final String TAG;
    public static final String TAG_SUFFIX;
    public static final ConfigStore INSTANCE;
    /**
     * Assigned QueryEngine.TAG_ONE at class init. The methods here only call getClass on it, which
     * throws if it is null.
     */
    public static volatile QueryEngine store;
    /**
     * Guards weights, the replacement of the prefs objects in loadState, and the copy of
     * secondaryPrefs in scheduleSync. persist takes no lock itself and relies on recordEntry
     * calling it while holding this lock.
     */
    public static final ReentrantLock lock;
    /**
     * A single-thread executor, so queued ScanTasks run one at a time and in submission order.
     */
    public static ExecutorService executor;
    /**
     * Gate for ScanTask submission. compareAndSet(false, true) lets only the first caller submit.
     * Nothing in this class sets it back to false, so a later submission depends on something else
     * clearing it.
     */
    public static final AtomicBoolean refreshQueued;
    /**
     * Insertion-ordered map from trimmed name to a Double weight. recordEntry adds new names with
     * 0.0, and loadState replaces the whole content with the snapshot's map.
     */
    public static final LinkedHashMap weights;
    /**
     * Replaced by a fresh copy of the snapshot's primary object on each load.
     */
    public static JsonObject primaryPrefs;
    /**
     * Starts from createDefaults and is overlaid with the snapshot's secondary object on load, so
     * keys missing from the snapshot keep their default values.
     */
    public static JsonObject secondaryPrefs;
    public static final LazyValue lazyRef;
    // the remote statistics endpoint and its token (ReportJob run_stats_risk); their texts are lost
    public static String serverUrl = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
    public static final String apiToken = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    static {
        byte[] bs = {};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        impl.decrypt(bs, new byte[]{});
        TAG = impl.decrypt(new byte[]{}, new byte[]{});
        TAG_SUFFIX = impl.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new ConfigStore();
        store = QueryEngine.TAG_ONE;
        lock = new ReentrantLock();
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        refreshQueued = new AtomicBoolean(false);
        weights = new LinkedHashMap<>();
        primaryPrefs = new JsonObject();
        secondaryPrefs = createDefaults();
        LambdaAdapter adapter = new LambdaAdapter(5);
        lazyRef = new LazyValue(adapter);
    }

    /**
     * Dispatches StatsProjectionInvalidate only when one numeric setting differs between the two
     * objects; a missing key reads as 0.0. For example, 8.0 against 8.0 returns early, while 8.0
     * against a missing key compares with 0.0 and dispatches.
     */
    public static void checkChanged(JsonObject previous, JsonObject current) {
        byte[] bs = {};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        if (previous.optDouble(impl.decrypt(bs, new byte[]{}), 0.0)
                == current.optDouble(impl.decrypt(new byte[]{}, new byte[]{}), 0.0)) {
            return;
        }
        ReentrantLock eventLock = EventDispatcher.LOCK;
        EventDispatcher.dispatch(StatsProjectionInvalidate.INSTANCE);
    }

    /**
     * Returns a JSON string holding a true flag and an array of at most limit objects, each with a
     * name and its rebate. A limit below 1 is raised to 1.
     */
    public static String buildTopEntries(int limit) {
        if (limit < 1) {
            limit = 1;
        }
        // Customer names are added before weight names, so in the LinkedHashSet the customers come
        // first, in load order, and duplicates keep their first position.
        ArrayList customers = QueryEngine.loadCustomers();
        AbstractCollection names = new LinkedHashSet<>();
        LinkedHashMap rebates = new LinkedHashMap<>();
        int size = customers.size();
        int index = 0;
        while (index < size) {
            Object item = customers.get(index);
            index++;
            ServerEntry entry = (ServerEntry) item;
            // Names that are blank after trimming are dropped. When two customers share a trimmed
            // name, put keeps the later customer's rebate.
            String name = TextUtils2.safeTrim(entry.name).toString();
            if (name.length() > 0) {
                names.add(name);
                rebates.put(name, entry.rebatePercent);
            }
        }
        // The lock covers only the pass over weights. The customer list was loaded before the lock
        // was taken.
        ReentrantLock lock = ConfigStore.lock;
        lock.lock();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                double weight = ((Number) entry.getValue()).doubleValue();
                String name = TextUtils2.safeTrim(key).toString();
                if (name.length() > 0) {
                    names.add(name);
                    // putIfAbsent lets a customer's rebatePercent win over a stored weight of the
                    // same name. Example: customers A=5.0 and B=2.0, weights A=1.0 and C=0.0,
                    // limit 2. The names are A, B, C; take keeps A and B, which are output with
                    // 5.0 and 2.0.
                    rebates.putIfAbsent(name, weight);
                }
            }
        } finally {
            lock.unlock();
        }
        JsonArray entries = new JsonArray();
        for (String name : (List<String>) CollectionUtils.take(names, limit)) {
            JsonObject item = new JsonObject();
            byte[] bs = {};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            // On this JsonObject, put takes the value first and the key second, so name is the
            // value stored under the decrypted key.
            item.put(name, impl.decrypt(bs, new byte[]{}));
            String rebateKey = impl.decrypt(new byte[]{}, new byte[]{});
            Double rebate = (Double) rebates.get(name);
            // A name with no recorded rebate is written with 0.0.
            item.putDouble(rebateKey, rebate != null ? rebate.doubleValue() : 0.0);
            entries.put(item);
        }
        JsonObject result = new JsonObject();
        byte[] bs = {1, 28};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        result.putBoolean(impl.decrypt(bs, new byte[]{}), true);
        result.put(entries, impl.decrypt(new byte[]{}, new byte[]{}));
        String json = result.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        json.getClass();
        return json;
    }

    /**
     * Resolution order is: a blank name gives 0.0, then a customer record's rebatePercent, then
     * the stored weight under lock, then 0.0. For example, " Bob " is trimmed to "Bob"; if no
     * customer matches and weights holds Bob=1.5, the result is 1.5.
     */
    public static double lookupWeight(String name) {
        String trimmed = TextUtils2.safeTrim(name).toString();
        int length = trimmed.length();
        double fallback = 0.0;
        if (length == 0) {
            return 0.0;
        }
        ServerEntry customer = QueryEngine.findCustomer(trimmed);
        if (customer != null) {
            return customer.rebatePercent;
        }
        ReentrantLock lock = ConfigStore.lock;
        lock.lock();
        try {
            Double weight = (Double) weights.get(trimmed);
            return weight != null ? weight.doubleValue() : fallback;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Acts only when the entry JSON has both boolean flags set to true. Malformed JSON is caught
     * as a Failure and treated like false, so nothing happens for it.
     */
    public static void recordEntry(String entryJson, String statusKey) {
        Object outcome;
        try {
            JsonObject json = new JsonObject(entryJson);
            byte[] bs = {127, 66};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            outcome = json.getBoolean(impl.decrypt(bs, new byte[]{}), false)
                    && json.getBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // A Failure falls back to Boolean.FALSE, so the body runs only for a parsed entry whose
        // two flags are both true.
        if ((Boolean) (outcome instanceof Failure ? fallback : outcome)) {
            String trimmed = TextUtils2.safeTrim(statusKey).toString();
            if (trimmed.length() != 0) {
                ReentrantLock lock = ConfigStore.lock;
                lock.lock();
                try {
                    LinkedHashMap weights = ConfigStore.weights;
                    // Only a name not yet present is added, with weight 0.0. The snapshot is
                    // persisted while the lock is still held, so persist copies weights without
                    // another thread changing them.
                    if (!weights.containsKey(trimmed)) {
                        weights.put(trimmed, 0.0);
                        ConfigStore.INSTANCE.getClass();
                        persist();
                    }
                } finally {
                    lock.unlock();
                }
                ExecutorService dbExecutor = EntryDao.executor;
                String key = TextUtils2.safeTrim(trimmed).toString();
                if (key.length() != 0) {
                    ((Boolean) EntryDao.execute(new DatabaseOperation(key, 4))).getClass();
                }
            }
            // A refresh scan is requested even when statusKey is blank, as long as the entry flags
            // were true. The gate keeps it to one queued ScanTask.
            if (refreshQueued.compareAndSet(false, true)) {
                executor.execute(new ScanTask(false));
            }
        }
    }

    /**
     * Maps null to an empty string, so toBoolean and other callers never call toString on null.
     */
    public static String toStringOrEmpty(Object value) {
        return (value == null ? "" : value).toString();
    }

    /**
     * Returns a JSON string. Early failure responses cover a blank sanitized key or customer,
     * blank text after marker lines are removed, a split error, or no non-blank sections.
     * Otherwise the sections are matched against the stored active entries, drafted, saved or
     * updated, and summarised by PromptBuilder.buildEditorSummary.
     */
    public static final String buildSuggestions(ConfigStore configStore, String rawKey, String customerName, String text, boolean force) {
        // The getClass calls act as null checks: a null argument throws NullPointerException
        // before any work is done.
        configStore.getClass();
        PromptBuilder.INSTANCE.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        rawKey.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        customerName.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        text.getClass();
        byte[] bs = {};
        byte[] bs1 = {};
        String tag = ConfigStore.TAG;
        // The key is sanitized together with TAG. Both a blank key and a blank customer lead to
        // the same failure shape below.
        String key = CommonUtils.sanitizeWithKey(bs, bs1, tag, rawKey);
        String customer = TextUtils2.safeTrim(customerName).toString();
        SectionTextUtils.INSTANCE.getClass();
        String section = SectionTextUtils.removeMarkerLines(text);
        if (key.length() == 0 || customer.length() == 0) {
            JsonObject response = new JsonObject();
            byte[] bs2 = {-125, 5};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
            String message = impl.decrypt(new byte[]{}, new byte[]{});
            String json = CommonUtils.appendDecrypted(impl, new byte[]{}, new byte[]{}, response, message);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            json.getClass();
            return json;
        }
        if (TextUtils2.isBlankText(section)) {
            JsonObject response = new JsonObject();
            byte[] bs2 = {-61, -34};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
            String message = impl.decrypt(new byte[]{}, new byte[]{});
            String json = CommonUtils.appendDecrypted(impl, new byte[]{}, new byte[]{}, response, message);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            json.getClass();
            return json;
        }
        Object sections;
        try {
            // Exceptions from splitSections are captured as a Failure and reported by the final
            // else branch with the exception's message.
            sections = SectionTextUtils.splitSections(section);
        } catch (Throwable e) {
            sections = new Failure(e);
        }
        Throwable error = Results.exceptionOrNull(sections);
        String result;
        if (error == null) {
            Iterable parts = (List) sections;
            ArrayList cleaned = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                SectionTextUtils.INSTANCE.getClass();
                // Each section has its blank lines removed. Sections that become blank are
                // filtered out next, so positions later count only non-blank sections.
                cleaned.add(SectionTextUtils.removeBlankLines(part));
            }
            ArrayList nonBlank = new ArrayList<>();
            int cleanedCount = cleaned.size();
            for (int i = 0; i < cleanedCount; i++) {
                Object item = cleaned.get(i);
                if (!TextUtils2.isBlankText((String) item)) {
                    nonBlank.add(item);
                }
            }
            if (nonBlank.isEmpty()) {
                JsonObject response = new JsonObject();
                byte[] bs2 = {110, -33};
                StringFogImpl impl = StringFogDecoder.fogImpl;
                response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
                String message = impl.decrypt(new byte[]{}, new byte[]{});
                result = CommonUtils.appendDecrypted(impl, new byte[]{}, new byte[]{}, response, message);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                result.getClass();
            } else {
                Logger.log("listEntriesForEditor");
                ArrayList records = RegexMatcher.loadEntries(key, customer);
                ArrayList active = new ArrayList<>();
                int recordCount = records.size();
                // Only records whose status StatusClassifier treats as affirmative and whose
                // rawInputText is non-blank take part in matching. The others are ignored but
                // remain in the store.
                for (int i = 0; i < recordCount; i++) {
                    Object item = records.get(i);
                    EntryRecord record = (EntryRecord) item;
                    StatusClassifier classifier = StatusClassifier.INSTANCE;
                    String status = record.entryStatus;
                    classifier.getClass();
                    if (StatusClassifier.isAffirmative(status) && CommonUtils.trimmedLength(record.rawInputText) > 0) {
                        active.add(item);
                    }
                }
                if (nonBlank.size() != active.size()) {
                    // Sections and stored entries differ in count: match each section by entry name.
                    ArrayList drafts = new ArrayList<>();
                    Iterator iterator = nonBlank.iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        position++;
                        String part = (String) iterator.next();
                        int activeCount = active.size();
                        int j = 0;
                        Object match;
                        // Linear search for the first active record whose trimmed rawInputText
                        // equals the section text; match stays null when none does. For example,
                        // the section "x" matches a record stored as " x ".
                        do {
                            if (j >= activeCount) {
                                match = null;
                                break;
                            }
                            match = active.get(j);
                            j++;
                        } while (!ObjectUtils.areEqual(TextUtils2.safeTrim(((EntryRecord) match).rawInputText).toString(), part));
                        // position is 1-based and counts non-blank sections. A Precheck outcome
                        // returns its envelope at once; drafts built so far are discarded and
                        // nothing is saved.
                        SealedBase outcome = PromptBuilder.buildRequest(key, customer, part, position, force, (EntryRecord) match);
                        if (outcome instanceof Precheck) {
                            return ((Precheck) outcome).envelopeJson;
                        }
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        drafts.add(((DraftResult) outcome).draft);
                    }
                    // All drafts are saved in one task. The triple carries the existing region set
                    // and a success flag, and its third value is only cast.
                    Triple saved = (Triple) EntryDao.execute(new SaveDraftsTask(key, customer, drafts));
                    Set existingRegions = (Set) saved.first;
                    boolean success = (Boolean) saved.second;
                    ((Boolean) saved.third).getClass();
                    ArrayList regionValues = new ArrayList<>();
                    int draftCount = drafts.size();
                    for (int i = 0; i < draftCount; i++) {
                        Object item = drafts.get(i);
                        Iterable stats = ((EntryDraft) item).regionStats;
                        ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(stats, 10));
                        for (EntryRegionStatsRow line : (Iterable<EntryRegionStatsRow>) stats) {
                            values.add(line.regionCode);
                        }
                        ListOps.addAllTo(values, regionValues);
                    }
                    // Only regions present both before and in the new drafts are kept, and of
                    // those only MACAU and HONGKONG. Example: existing {MACAU, X} and drafted
                    // {MACAU, HONGKONG} intersect to {MACAU}, which is kept.
                    Iterable common = CollectionsKt.intersect(existingRegions, CollectionUtils.toSet(regionValues));
                    ArrayList kept = new ArrayList<>();
                    for (Object item : common) {
                        String region = (String) item;
                        if (!ObjectUtils.areEqual(region, "MACAU") && !ObjectUtils.areEqual(region, "HONGKONG")) {
                            continue;
                        }
                        kept.add(item);
                    }
                    Set keptSet = CollectionUtils.toSet(kept);
                    if (success) {
                        // Regions are replaced only when the save succeeded. On failure an error
                        // response is returned instead.
                        EntryDao.replaceRegion(key, customer, keptSet);
                    }
                    if (!success) {
                        JsonObject response = new JsonObject();
                        byte[] bs2 = {87, 55};
                        StringFogImpl impl = StringFogDecoder.fogImpl;
                        response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
                        String message = impl.decrypt(new byte[]{}, new byte[]{});
                        result = CommonUtils.appendDecrypted(impl, new byte[]{}, new byte[]{}, response, message);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    return PromptBuilder.buildEditorSummary(key, customer, tag, drafts, null);
                }
                // Counts are equal, so sections pair with active records by index. An unchanged
                // section reuses the stored display text, and a changed one is drafted and queued
                // for an update.
                ArrayList changed = new ArrayList<>();
                LinkedHashMap displayTexts = new LinkedHashMap<>();
                int count = nonBlank.size();
                for (int k = 0; k < count; k++) {
                    String part = (String) nonBlank.get(k);
                    EntryRecord record = (EntryRecord) active.get(k);
                    String entryName = record.rawInputText;
                    long recordId = record.id;
                    // Example: sections [a, b2] against stored [a, b]. Index 0 matches and loads
                    // a's display text; index 1 differs, so it is drafted with position 2 and
                    // paired with b's id.
                    if (ObjectUtils.areEqual(part, TextUtils2.safeTrim(entryName).toString())) {
                        displayTexts.put(recordId, RegexMatcher.loadEntryDisplayText(recordId));
                    } else {
                        SealedBase outcome = PromptBuilder.buildRequest(key, customer, part, k + 1, force, record);
                        if (outcome instanceof Precheck) {
                            return ((Precheck) outcome).envelopeJson;
                        }
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        EntryDraft draft = ((DraftResult) outcome).draft;
                        Long boxedId = recordId;
                        changed.add(new Pair(boxedId, draft));
                        displayTexts.put(recordId, draft.displayText);
                    }
                }
                if (!changed.isEmpty()) {
                    int changedCount = changed.size();
                    for (int i = 0; i < changedCount; i++) {
                        Object item = changed.get(i);
                        Pair pair = (Pair) item;
                        long recordId = ((Number) pair.first).longValue();
                        EntryDraft draft = (EntryDraft) pair.second;
                        draft.getClass();
                        ExecutorService dbExecutor = EntryDao.executor;
                        // Each changed record is updated in its own task. A non-positive id or a
                        // null result returns an error response, and updates already done earlier
                        // in this loop stay applied.
                        if (recordId > 0L) {
                            Triple updated = (Triple) EntryDao.execute(new EntryDbTask(draft, recordId, 1));
                            if (updated != null) {
                                Iterable regions = (Iterable) updated.third;
                                ArrayList kept = new ArrayList<>();
                                for (Object regionItem : regions) {
                                    String region = (String) regionItem;
                                    // Only the MACAU and HONGKONG regions from the updated record
                                    // are passed to replaceRegion, under the key and customer
                                    // taken from the triple.
                                    if (!ObjectUtils.areEqual(region, "MACAU") && !ObjectUtils.areEqual(region, "HONGKONG")) {
                                        continue;
                                    }
                                    kept.add(regionItem);
                                }
                                Set keptSet = CollectionUtils.toSet(kept);
                                EntryDao.replaceRegion((String) updated.first, (String) updated.second, keptSet);
                                continue;
                            }
                        }
                        JsonObject response = new JsonObject();
                        byte[] bs2 = {-76, 23};
                        StringFogImpl impl = StringFogDecoder.fogImpl;
                        response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
                        String message = impl.decrypt(new byte[]{}, new byte[]{});
                        result = CommonUtils.appendDecrypted(impl, new byte[]{}, new byte[]{}, response, message);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    Logger.log("listEntriesForEditor");
                    // Entries are reloaded after the updates so the summary reflects stored state.
                    // The full reloaded list is also passed to buildEditorSummary.
                    ArrayList reloaded = RegexMatcher.loadEntries(key, customer);
                    ArrayList reloadedActive = new ArrayList<>();
                    int reloadedCount = reloaded.size();
                    for (int i = 0; i < reloadedCount; i++) {
                        Object item = reloaded.get(i);
                        EntryRecord record = (EntryRecord) item;
                        StatusClassifier classifier = StatusClassifier.INSTANCE;
                        String status = record.entryStatus;
                        classifier.getClass();
                        if (StatusClassifier.isAffirmative(status) && CommonUtils.trimmedLength(record.rawInputText) > 0) {
                            reloadedActive.add(item);
                        }
                    }
                    ArrayList entries = new ArrayList<>(CollectionUtils.sizeOrDefault(reloadedActive, 10));
                    int activeCount = reloadedActive.size();
                    for (int i = 0; i < activeCount; i++) {
                        EntryRecord record = (EntryRecord) reloadedActive.get(i);
                        String displayText = (String) displayTexts.get(record.id);
                        if (displayText != null) {
                            // A cached display text that is blank is treated as missing and read
                            // again from the store, as is a record with no cached text, such as
                            // one that did not appear before the update.
                            if (TextUtils2.isBlankText(displayText)) {
                                displayText = null;
                            }
                            if (displayText == null) {
                                displayText = RegexMatcher.loadEntryDisplayText(record.id);
                            }
                        } else {
                            displayText = RegexMatcher.loadEntryDisplayText(record.id);
                        }
                        entries.add(PromptBuilder.toEntryDraft(record, displayText));
                    }
                    return PromptBuilder.buildEditorSummary(key, customer, tag, entries, reloaded);
                }
                // Nothing changed, so the original active records are summarised with their cached
                // display texts. A null text becomes an empty string.
                ArrayList entries = new ArrayList<>(CollectionUtils.sizeOrDefault(active, 10));
                int activeCount = active.size();
                for (int i = 0; i < activeCount; i++) {
                    EntryRecord record = (EntryRecord) active.get(i);
                    String displayText = (String) displayTexts.get(record.id);
                    if (displayText == null) {
                        displayText = "";
                    }
                    entries.add(PromptBuilder.toEntryDraft(record, displayText));
                }
                result = PromptBuilder.buildEditorSummary(key, customer, tag, entries, null);
            }
        } else {
            JsonObject response = new JsonObject();
            byte[] bs2 = {-4, -104};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            response.putBoolean(impl.decrypt(bs2, new byte[]{}), false);
            String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
            String message = error.getMessage();
            // The exception message is used when present; otherwise a decrypted fallback message
            // is used.
            response.put(message == null
                    ? impl.decrypt(new byte[]{}, new byte[]{}) : message, messageKey);
            result = response.toString();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            result.getClass();
        }
        return result;
    }

    /**
     * Loads settings once per process under lock. The context is attached on every call, even when
     * loading is already done. Any throwable escapes unchanged through sneakyThrow, although the
     * method declares none.
     */
    public static void loadState(Context context, String path) {
        try {
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            ReentrantLock lock = ConfigStore.lock;
            lock.lock();
            try {
                ConfigStore.INSTANCE.getClass();
                attachContext(context);
                if (loaded) {
                    return;
                }
                try {
                    store.getClass();
                    ReentrantLock dbLock = Database.LOCK;
                    dbLock.lock();
                    boolean opened;
                    try {
                        // Under Database.LOCK, an already ready or open database is used as is.
                        // Otherwise it is opened and checked again, and failure leads to the
                        // IllegalStateException below.
                        if (Database.ready || Database.isOpen(path)) {
                            opened = true;
                        } else {
                            Database.open(path);
                            opened = Database.isOpen(path);
                        }
                    } finally {
                        dbLock.unlock();
                    }
                    if (!opened) {
                        byte[] bs = {};
                        String message = StringFogDecoder.fogImpl.decrypt(bs, new byte[]{})
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // The file is verified before the snapshot is read. Exceptions from either go
                    // to the catch below, which resets the loaded state.
                    SettingsSnapshot.verifyFile(path);
                    SettingsSnapshot snapshot = SettingsSnapshot.loadSnapshot();
                    // primaryPrefs is rebuilt from scratch, so keys absent from the snapshot are
                    // dropped instead of kept from an earlier load.
                    primaryPrefs = new JsonObject();
                    JsonObject primary = snapshot.primary;
                    if (primary != null) {
                        Iterator iterator = primary.keys();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            primaryPrefs.put(primary.get(name), name);
                        }
                    }
                    ConfigStore.INSTANCE.getClass();
                    secondaryPrefs = createDefaults();
                    JsonObject secondary = snapshot.secondary;
                    if (secondary != null) {
                        Iterator iterator = secondary.keys();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            secondaryPrefs.put(secondary.get(name), name);
                        }
                    }
                    Map savedWeights = snapshot.weights;
                    // When the snapshot has no weights map, the current weights stay as they are
                    // instead of being cleared.
                    if (savedWeights != null) {
                        LinkedHashMap weights = ConfigStore.weights;
                        weights.clear();
                        weights.putAll(savedWeights);
                    }
                    // loaded is set before keys and callbacks are registered. A failure after this
                    // point still reaches the catch, which sets it back to false.
                    loaded = true;
                    Map statsWeights = snapshot.weights;
                    if (statsWeights != null) {
                        // A failure to register the weight keys with QueryEngine is swallowed, so
                        // loading still completes.
                        try {
                            ConfigStore.INSTANCE.getClass();
                            QueryEngine.TAG_ONE.registerKeys(statsWeights);
                        } catch (Throwable e) {
                            byte[] bs = {};
                            StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
                        }
                    }
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    LambdaAdapter callback = new LambdaAdapter(8);
                    ConfigStore instance = ConfigStore.INSTANCE;
                    byte[] bs = {};
                    StringFogImpl impl = StringFogDecoder.fogImpl;
                    String firstName = impl.decrypt(bs, new byte[]{});
                    byte[] bs1 = {};
                    Class<ConfigStore> firstOwner = ConfigStore.class;
                    String firstSignature = impl.decrypt(bs1, new byte[]{});
                    RemoteDispatcher firstRef = new RemoteDispatcher(1, instance, firstOwner, firstName, firstSignature, 13);
                    String secondName = impl.decrypt(new byte[]{}, new byte[]{});
                    byte[] bs2 = {};
                    Class<ConfigStore> secondOwner = ConfigStore.class;
                    String secondSignature = impl.decrypt(bs2, new byte[]{});
                    // Two RemoteDispatcher references, differing only in name, signature and the
                    // last argument 13 or 14, are registered together with the LambdaAdapter(8)
                    // callback.
                    Dispatcher.registerCallbacks(callback, firstRef, new RemoteDispatcher(1, instance, secondOwner, secondName, secondSignature, 14));
                    // Both branches end in a flush. When paused is set it is cleared first, so
                    // work resumes.
                    if (WorkState.paused) {
                        if (WorkState.paused) {
                            WorkState.paused = false;
                            WorkState.flush();
                        }
                    } else {
                        WorkState.flush();
                    }
                    instance.getClass();
                    // Requests a full scan with ScanTask(true) unless one is already queued.
                    if (refreshQueued.compareAndSet(false, true)) {
                        executor.execute(new ScanTask(true));
                    }
                    impl.decrypt(new byte[]{}, new byte[]{});
                } catch (Throwable e) {
                    // Reopen the database and reset the loaded flag before rethrowing; cleanup errors are ignored.
                    try {
                        ReentrantLock dbLock = Database.LOCK;
                        dbLock.lock();
                        try {
                            Database.open(path);
                        } finally {
                            dbLock.unlock();
                        }
                    } catch (Throwable ignored) {
                    }
                    loaded = false;
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A Boolean is returned as is. A Number is true when its int value is non-zero, so 0.5
     * truncates to 0 and gives false. Anything else, including null (read as an empty string), is
     * tested against a decrypted pattern.
     */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        String text = toStringOrEmpty(value);
        byte[] bs = {};
        return TextUtils2.containsPattern(text, StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}));
    }

    public static String resolveCategory(String name) {
        String trimmed = TextUtils2.safeTrim(name).toString();
        List variants = Dictionaries.variants;
        trimmed.getClass();
        if (!Dictionaries.matches(trimmed.toString(), Dictionaries.categoryPattern)) {
            byte[] bs = {125, -48};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            if (!TextUtils2.containsPattern(trimmed, impl.decrypt(bs, new byte[]{})) && !TextUtils2.containsPattern(trimmed,
                    impl.decrypt(new byte[]{}, new byte[]{}))) {
                return impl.decrypt(new byte[]{}, new byte[]{});
            }
        }
        byte[] bs = {};
        return StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
    }

    /**
     * Builds JSON for the first limit daily snapshots of the key (at least 1). Each row with a
     * non-blank customer name becomes an object with the name, its lookupWeight, a constant 0, the
     * profit status and the draw flag.
     */
    public static String serializeRanked(String snapshotKey, int limit) {
        ArrayList objects = new ArrayList<>();
        snapshotKey.getClass();
        int index = 0;
        boolean hasProfit = false;
        for (QueryNameDailySnapshotRow step : (List<QueryNameDailySnapshotRow>) CollectionUtils.take(RegexMatcher.loadDailySnapshots(snapshotKey), limit < 1 ? 1 : limit)) {
            String name = TextUtils2.safeTrim(step.customerName).toString();
            if (name.length() == 0) {
                continue;
            }
            String status = step.profitStatus;
            // A blank profit status is replaced by a decrypted default before the checks below, so
            // status is never blank when it is stored.
            if (TextUtils2.isBlankText(status)) {
                byte[] bs = {};
                status = StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
            }
            boolean settled = step.hasDraw;
            // The hashCode switch narrows the status to one candidate text, and equals then
            // confirms it, so a hash match alone never sets the flag. Once set, hasProfit stays
            // true for the remaining rows.
            int hashCode = status.hashCode();
            if (hashCode != 117724) {
                if (hashCode != 3145593) {
                    if (hashCode == 3327765) {
                        byte[] bs = {};
                        if (status.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                            hasProfit = true;
                        }
                    }
                } else {
                    byte[] bs = {};
                    if (status.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                        hasProfit = true;
                    }
                }
            } else {
                byte[] bs = {};
                if (status.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    hasProfit = true;
                }
            }
            double weight = lookupWeight(name);
            JsonObject item = new JsonObject();
            byte[] bs = {};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            item.put(name, impl.decrypt(bs, new byte[]{}));
            item.putDouble(impl.decrypt(new byte[]{}, new byte[]{}), weight);
            item.putInt(impl.decrypt(new byte[]{}, new byte[]{}), 0);
            item.put(status, impl.decrypt(new byte[]{}, new byte[]{}));
            item.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), settled);
            objects.add(item);
        }
        JsonArray array = new JsonArray();
        int size = objects.size();
        while (index < size) {
            Object item = objects.get(index);
            index++;
            array.put((JsonObject) item);
        }
        JsonObject result = new JsonObject();
        byte[] bs = {80, -109};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        result.putBoolean(impl.decrypt(bs, new byte[]{}), true);
        result.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), hasProfit);
        result.put(array, impl.decrypt(new byte[]{}, new byte[]{}));
        String json = result.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        json.getClass();
        return json;
    }

    /**
     * Defaults are one int setting of 8 and three boolean settings (true, true, false).
     * scheduleSync falls back to the same 8 when its day count is missing.
     */
    public static JsonObject createDefaults() {
        JsonObject defaults = new JsonObject();
        byte[] bs = {};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        defaults.putInt(impl.decrypt(bs, new byte[]{}), 8);
        defaults.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), true);
        defaults.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), true);
        defaults.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return defaults;
    }

    /**
     * Returns true when settings are loaded or load now, and false when no context is known or the
     * retry fails. A loaded state also resumes paused work and flushes.
     */
    public static boolean ensureInitialized(Context context) {
        Object unit = QueryEngine.TAG_SIX;
        if (context != null) {
            ConfigStore.INSTANCE.getClass();
            attachContext(context);
        }
        Context current = appContext;
        if (current == null) {
            return false;
        }
        if (loaded) {
            if (!WorkState.paused) {
                WorkState.flush();
                return true;
            }
            if (WorkState.paused) {
                WorkState.paused = false;
                WorkState.flush();
                return true;
            }
        } else {
            // The state is loaded from the app's files directory, which is also the path reopened
            // on failure.
            String absolutePath = current.getFilesDir().getAbsolutePath();
            Object outcome;
            try {
                absolutePath.getClass();
                loadState(current, absolutePath);
                outcome = unit;
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            if (outcome instanceof Failure) {
                if (Results.exceptionOrNull(outcome) != null) {
                    byte[] bs = {};
                    StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
                }
                // After a failed load, the database is reopened and loaded is cleared under lock,
                // then the load is retried exactly once.
                ReentrantLock databaseLock = Database.LOCK;
                absolutePath.getClass();
                ReentrantLock dbLock = Database.LOCK;
                dbLock.lock();
                try {
                    Database.open(absolutePath);
                } finally {
                    dbLock.unlock();
                }
                ReentrantLock lock = ConfigStore.lock;
                lock.lock();
                try {
                    loaded = false;
                } finally {
                    lock.unlock();
                }
                try {
                    loadState(current, absolutePath);
                } catch (Throwable e) {
                    unit = new Failure(e);
                }
                // unit starts as a non-Failure value, so failed is true only when the retry
                // throws.
                boolean failed = unit instanceof Failure;
                if (failed && Results.exceptionOrNull(unit) != null) {
                    byte[] bs = {};
                    StringFogDecoder.fogImpl.decrypt(bs, new byte[]{});
                }
                return !failed;
            }
        }
        return true;
    }

    /**
     * Picks the first variant when name equals a decrypted text and the second otherwise, so
     * Dictionaries.variants must hold at least two items.
     */
    public static String selectVariant(String name) {
        byte[] bs = {};
        List variants;
        int index;
        if (ObjectUtils.areEqual(name, StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
            variants = Dictionaries.variants;
            index = 0;
        } else {
            variants = Dictionaries.variants;
            index = 1;
        }
        return (String) variants.get(index);
    }

    /**
     * Merges the JSON of buildTopEntries and serializeRanked by parsing their strings back. A
     * missing array in either becomes an empty JsonArray.
     */
    public static String buildResult(int limit, String snapshotKey, String mode) {
        JsonObject top = new JsonObject(buildTopEntries(limit));
        byte[] bs = {};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        JsonArray topEntries = top.getArray(impl.decrypt(bs, new byte[]{}));
        if (topEntries == null) {
            topEntries = new JsonArray();
        }
        JsonObject ranked = new JsonObject(serializeRanked(snapshotKey, limit));
        boolean hasProfit = ranked.getBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
        JsonArray rankedEntries = ranked.getArray(impl.decrypt(new byte[]{}, new byte[]{}));
        if (rankedEntries == null) {
            rankedEntries = new JsonArray();
        }
        ArrayList items = rankedEntries.items;
        String normalizedMode;
        // The caller's mode is used, trimmed and upper-cased, only when some row had a profit
        // status. Otherwise a fixed decrypted mode is used.
        if (hasProfit) {
            normalizedMode = TextUtils2.safeTrim(mode).toString().toUpperCase(Locale.ROOT);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            normalizedMode.getClass();
        } else {
            normalizedMode = impl.decrypt(new byte[]{}, new byte[]{});
        }
        PromptBuilder.INSTANCE.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // The mode is sanitized against itself and upper-cased again before it is compared with
        // the two filter modes.
        String sanitizedMode = CommonUtils.sanitizeWithKey(new byte[]{},
                new byte[]{}, normalizedMode, normalizedMode).toUpperCase(Locale.ROOT);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        sanitizedMode.getClass();
        ArrayList objects = new ArrayList<>();
        List sorted = objects;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // getObject may yield null for a position that is not an object; such positions are
            // skipped.
            JsonObject item = rankedEntries.getObject(i);
            if (item != null) {
                objects.add(item);
            }
        }
        // Filtering and sorting happen only when there is profit and the mode equals one of two
        // texts. Each mode keeps rows whose string field equals a decrypted value and sorts them
        // with SwitchComparator 3 or 2. Any other mode keeps the serialized order.
        if (hasProfit) {
            byte[] bs1 = {};
            if (sanitizedMode.equals(impl.decrypt(bs1, new byte[]{}))) {
                ArrayList filtered = new ArrayList<>();
                int count = objects.size();
                for (int i = 0; i < count; i++) {
                    Object item = objects.get(i);
                    JsonObject object = (JsonObject) item;
                    byte[] bs2 = {};
                    if (ObjectUtils.areEqual(object.getString(impl.decrypt(bs2, new byte[]{}),
                            impl.decrypt(new byte[]{}, new byte[]{})),
                            impl.decrypt(new byte[]{}, new byte[]{}))) {
                        filtered.add(item);
                    }
                }
                sorted = CollectionUtils.sortedWith(filtered, new SwitchComparator(3));
            } else if (sanitizedMode.equals(impl.decrypt(new byte[]{}, new byte[]{}))) {
                ArrayList filtered = new ArrayList<>();
                int count = objects.size();
                for (int i = 0; i < count; i++) {
                    Object item = objects.get(i);
                    JsonObject object = (JsonObject) item;
                    byte[] bs2 = {};
                    if (ObjectUtils.areEqual(object.getString(impl.decrypt(bs2, new byte[]{}),
                            impl.decrypt(new byte[]{}, new byte[]{})),
                            impl.decrypt(new byte[]{}, new byte[]{}))) {
                        filtered.add(item);
                    }
                }
                sorted = CollectionUtils.sortedWith(filtered, new SwitchComparator(2));
            }
        }
        JsonArray sortedArray = new JsonArray();
        Iterator iterator = sorted.iterator();
        while (iterator.hasNext()) {
            sortedArray.put((JsonObject) iterator.next());
        }
        JsonArray names = new JsonArray();
        int count = items.size();
        // Names come from every ranked row, not just the filtered ones. Null rows and blank names
        // are skipped.
        for (int i = 0; i < count; i++) {
            JsonObject item = rankedEntries.getObject(i);
            String name = "";
            String trimmed;
            if (item != null) {
                byte[] bs1 = {};
                String raw = item.getString(impl.decrypt(bs1, new byte[]{}), "");
                if (raw != null) {
                    trimmed = TextUtils2.safeTrim(raw).toString();
                } else {
                    trimmed = null;
                }
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                name = trimmed;
            }
            if (name.length() > 0) {
                names.put(name);
            }
        }
        JsonObject summary;
        if (!hasProfit) {
            summary = new JsonObject();
            byte[] bs1 = {};
            summary.putBoolean(impl.decrypt(bs1, new byte[]{}), false);
            String firstKey = impl.decrypt(new byte[]{}, new byte[]{});
            summary.put(impl.decrypt(new byte[]{}, new byte[]{}), firstKey);
            String secondKey = impl.decrypt(new byte[]{}, new byte[]{});
            summary.put(impl.decrypt(new byte[]{}, new byte[]{}), secondKey);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String upperMode = TextUtils2.safeTrim(normalizedMode).toString().toUpperCase(Locale.ROOT);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            upperMode.getClass();
            // A blank mode falls back to a decrypted default before one of three labels is chosen:
            // the first two for two specific modes, the third for anything else.
            if (TextUtils2.isBlankText(upperMode)) {
                byte[] bs1 = {};
                upperMode = impl.decrypt(bs1, new byte[]{});
            }
            byte[] bs1 = {};
            String label = ObjectUtils.areEqual(upperMode, impl.decrypt(bs1, new byte[]{}))
                    ? impl.decrypt(new byte[]{}, new byte[]{})
                    : ObjectUtils.areEqual(upperMode,
                    impl.decrypt(new byte[]{}, new byte[]{}))
                    ? impl.decrypt(new byte[]{}, new byte[]{})
                    : impl.decrypt(new byte[]{}, new byte[]{});
            summary = new JsonObject();
            summary.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), true);
            summary.put(label, impl.decrypt(new byte[]{}, new byte[]{}));
            summary.put(upperMode, impl.decrypt(new byte[]{}, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
        }
        JsonObject result = new JsonObject();
        byte[] bs1 = {-22, 96};
        result.putBoolean(impl.decrypt(bs1, new byte[]{}), true);
        result.put(topEntries, impl.decrypt(new byte[]{}, new byte[]{}));
        result.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), hasProfit);
        result.put(sortedArray, impl.decrypt(new byte[]{}, new byte[]{}));
        result.put(names, impl.decrypt(new byte[]{}, new byte[]{}));
        result.put(normalizedMode, impl.decrypt(new byte[]{}, new byte[]{}));
        result.put(summary, impl.decrypt(new byte[]{}, new byte[]{}));
        String json = result.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        json.getClass();
        return json;
    }

    /**
     * Purges old records only when the database is ready and connected. The manual flag only
     * selects which enable setting is read; both default to true.
     */
    public static void scheduleSync(boolean manual) {
        store.getClass();
        ReentrantLock dbLock = Database.LOCK;
        if (Database.ready && Database.connection != null) {
            ReentrantLock lock = ConfigStore.lock;
            lock.lock();
            JsonObject settings;
            try {
                // secondaryPrefs is copied through toString and parsing while the lock is held, so
                // the settings below are read from a private copy.
                settings = new JsonObject(secondaryPrefs.toString());
            } finally {
                lock.unlock();
            }
            boolean enabled;
            if (manual) {
                byte[] bs = {};
                enabled = settings.getBoolean(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}), true);
            } else {
                byte[] bs = {};
                enabled = settings.getBoolean(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}), true);
            }
            if (enabled) {
                byte[] bs = {};
                // The day count defaults to 8 and is raised to at least 1.
                int days = settings.optInt(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}), 8);
                if (days < 1) {
                    days = 1;
                }
                ExecutorService dbExecutor = EntryDao.executor;
                LocalDate date = LocalDate.now();
                date.getClass();
                if (Database.ready && Database.connection != null) {
                    // The cutoff is today minus (days - 1). With days 8 it is seven days before
                    // today, so today and the seven previous days form the window; with days 1 it
                    // is today.
                    String since = date.minusDays((days < 1 ? 1 : days) - 1).toString();
                    since.getClass();
                    // The operation's count decides the follow-up: a count above zero dispatches
                    // RecordsPurged and refreshes the stats, and zero does nothing.
                    if (((Number) EntryDao.execute(new DatabaseOperation(since, 5))).intValue() > 0) {
                        ReentrantLock eventLock = EventDispatcher.LOCK;
                        EventDispatcher.dispatch(RecordsPurged.INSTANCE);
                        StatsRefresher.refresh();
                    }
                }
            }
            return;
        }
    }

    /**
     * Writes primaryPrefs, secondaryPrefs and a copy of weights into one JSON object in the
     * snapshot file. Nothing is written when snapshotFile returns null.
     */
    public static void persist() {
        JsonObject primary = ConfigStore.primaryPrefs;
        JsonObject secondary = ConfigStore.secondaryPrefs;
        Map weightsCopy = MapCapacity.copyOfMap(weights);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        primary.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        secondary.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        File file = SettingsSnapshot.snapshotFile();
        if (file != null) {
            JsonObject weightsJson = new JsonObject();
            for (Map.Entry entry : (Set<Map.Entry>) weightsCopy.entrySet()) {
                weightsJson.putDouble((String) entry.getKey(), ((Number) entry.getValue()).doubleValue());
            }
            JsonObject root = new JsonObject();
            byte[] bs = {};
            StringFogImpl impl = StringFogDecoder.fogImpl;
            String primaryKey = impl.decrypt(bs, new byte[]{});
            // Each prefs object is stored as a new JsonObject parsed from its string form, not as
            // the live object.
            root.put(new JsonObject(primary.toString()), primaryKey);
            String secondaryKey = impl.decrypt(new byte[]{}, new byte[]{});
            root.put(new JsonObject(secondary.toString()), secondaryKey);
            root.put(weightsJson, impl.decrypt(new byte[]{}, new byte[]{}));
            try {
                String json = root.toString();
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                json.getClass();
                Charset charset = StandardCharsets.UTF_8;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                charset.getClass();
                // The text is written as UTF-8. Any failure in toString or the write is swallowed,
                // so callers cannot tell whether the snapshot was saved.
                ObjectUtils.writeFileText(file, json, charset);
            } catch (Throwable e) {
                // Write failures are ignored.
            }
        }
    }

    /**
     * A null context throws at getClass. Each call installs new Logger and
     * UnexpectedExceptionLogger handlers in place of the current ones.
     */
    public static void attachContext(Context context) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        context.getClass();
        appContext = context.getApplicationContext();
        LogHandler previousLogHandler = Logger.handler;
        Logger.handler = new LambdaAdapter(6);
        LogHandler previousExceptionHandler = UnexpectedExceptionLogger.handler;
        UnexpectedExceptionLogger.handler = new LambdaAdapter(7);
    }

    /**
     * Validates input in a fixed order and returns at the first problem: the region code, then the
     * number list, then cross-input validation, then a conflict with an existing draw, then a
     * parts check. Only after all of these does it record learned categories and build the success
     * response.
     */
    public final JsonObject buildQueryResponse(String categoryInput, String regionInput, String numbersInput, boolean force, String extraInput, String firstRegionInput, String secondRegionInput) {
        PlanResolverCore resolver = PlanResolver.INSTANCE;
        byte[] bs = {};
        StringFogImpl impl = StringFogDecoder.fogImpl;
        impl.decrypt(bs, new byte[]{});
        impl.decrypt(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String code = PlanResolver.lookupRegionCode(regionInput);
        if (code == null) {
            JsonObject response = new JsonObject();
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
            String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
            response.put(impl.decrypt(new byte[]{}, new byte[]{}), messageKey);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return response;
        }
        // On a parse error, each incorrect position is formatted into a label with a decrypted
        // format string and returned with the error and the region code.
        ParsedType parsed = PlanResolver.parseType(numbersInput);
        if (parsed.errorMsg != null) {
            JsonObject response = new JsonObject();
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
            String errorKey = impl.decrypt(new byte[]{}, new byte[]{});
            response.put(parsed.errorMsg, errorKey);
            String positionsKey = impl.decrypt(new byte[]{}, new byte[]{});
            Iterable positions = parsed.incorrectPositions;
            ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(positions, 10));
            Iterator iterator = positions.iterator();
            while (iterator.hasNext()) {
                Object[] args = new Object[1];
                int position = ((Number) iterator.next()).intValue();
                byte[] bs1 = {};
                String format = StringFogDecoder.fogImpl.decrypt(bs1, new byte[]{});
                args[0] = position;
                String label = String.format(format, Arrays.copyOf(args, 1));
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                labels.add(label);
            }
            response.put(new JsonArray(labels), positionsKey);
            byte[] bs1 = {};
            response.put(code, StringFogDecoder.fogImpl.decrypt(bs1, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return response;
        }
        List parts = parsed.parts;
        parts.getClass();
        // The parsed parts are joined with single spaces after PadTransform(1). This joined text
        // is also compared with any stored draw value.
        String joined = CollectionUtils.joinToString(parts, " ", new PadTransform(1), 30);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String category = resolveCategory(categoryInput);
        // Blank first and second region inputs fall back to the main region input, and an
        // unresolved code becomes an empty string.
        String firstCode = PlanResolver.lookupRegionCode(TextUtils2.isBlankText(firstRegionInput) ? regionInput : firstRegionInput);
        String firstRegion = firstCode == null ? "" : firstCode;
        String secondRegion = PlanResolver.lookupRegionCode(TextUtils2.isBlankText(secondRegionInput) ? regionInput : secondRegionInput);
        if (secondRegion == null) {
            secondRegion = "";
        }
        InputCheck validation = Lists.validateInputs(code, category, numbersInput, extraInput, firstRegion, secondRegion);
        if (!validation.ok) {
            JsonObject response = new JsonObject();
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
            String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
            response.put(validation.message, messageKey);
            response.put(code, impl.decrypt(new byte[]{}, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return response;
        }
        DrawRecord draw = RegexMatcher.loadDraw(code, category);
        // A different, non-blank stored draw blocks the request unless force is set. The response
        // then carries a second true flag, the code and the new joined value.
        if (draw != null && !TextUtils2.isBlankText(draw.value) && !ObjectUtils.areEqual(draw.value, joined) && !force) {
            JsonObject response = new JsonObject();
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), true);
            String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
            response.put(impl.decrypt(new byte[]{}, new byte[]{}), messageKey);
            response.put(code, impl.decrypt(new byte[]{}, new byte[]{}));
            response.put(joined, impl.decrypt(new byte[]{}, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return response;
        }
        PartsCheck check = PlanResolver.checkParts(code, category, parts);
        if (!check.found) {
            JsonObject response = new JsonObject();
            response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), false);
            String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
            response.put(impl.decrypt(new byte[]{}, new byte[]{}), messageKey);
            response.put(code, impl.decrypt(new byte[]{}, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return response;
        }
        LinkedHashSet learned = new LinkedHashSet<>();
        // Categories whose check says they need saving are collected in insertion order for the
        // learned step.
        if (check.needsSave) {
            learned.add(category);
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String extra;
        // The extra input is used only when the trimmed code is known, the trimmed extra is
        // non-empty and it is a valid type. Otherwise extra becomes null and extraJoined ends up
        // empty.
        if (!Lists.isKnownCode(TextUtils2.safeTrim(code).toString()) || (extra = TextUtils2.safeTrim(extraInput).toString()).length() == 0 || !PlanResolver.isValidType(extra)) {
            extra = null;
        }
        String extraJoined;
        if (extra != null) {
            ParsedType extraParsed = PlanResolver.parseType(extra);
            if (extraParsed.errorMsg == null && extraParsed.parts != null) {
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                byte[] bs1 = {};
                String otherCategory;
                // The extra parts are checked under the other category, which depends on whether
                // category equals one decrypted text. Failed parsing or checking leaves
                // extraJoined empty.
                if (category.equals(impl.decrypt(bs1, new byte[]{}))) {
                    otherCategory = impl.decrypt(new byte[]{}, new byte[]{});
                } else {
                    otherCategory = impl.decrypt(new byte[]{}, new byte[]{});
                }
                PartsCheck extraCheck = PlanResolver.checkParts(code, otherCategory, extraParsed.parts);
                if (extraCheck.found) {
                    if (extraCheck.needsSave) {
                        learned.add(otherCategory);
                    }
                    extraJoined = CollectionUtils.joinToString(extraParsed.parts, " ", new PadTransform(2), 30);
                } else {
                    extraJoined = "";
                }
            } else {
                extraJoined = "";
            }
        } else {
            extraJoined = "";
        }
        // When anything was learned, the cached entry for the trimmed code is removed, then the
        // categories are stored and notified. A RevisionTask is queued on EntryDao.secondary
        // unless work is paused.
        if (!learned.isEmpty()) {
            LearnedCache.entries.remove(TextUtils2.safeTrim(code).toString());
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            Dispatcher.storeLearned(code, learned);
            Dispatcher.notifyLearned(code, learned);
            ExecutorService dbExecutor = EntryDao.executor;
            if (!WorkState.paused) {
                EntryDao.secondary.execute(new RevisionTask(code, category, learned, 8));
            }
        }
        SettlementResult settlement = Lists.resolveSettlement(code, category);
        JsonObject response = new JsonObject();
        response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), true);
        String statusKey = impl.decrypt(new byte[]{}, new byte[]{});
        // The status text depends only on whether a draw already existed for this code and
        // category.
        response.put(draw != null
                ? impl.decrypt(new byte[]{}, new byte[]{})
                : impl.decrypt(new byte[]{}, new byte[]{}), statusKey);
        response.put(code, impl.decrypt(new byte[]{}, new byte[]{}));
        response.put(joined, impl.decrypt(new byte[]{}, new byte[]{}));
        response.put(extraJoined, impl.decrypt(new byte[]{}, new byte[]{}));
        // This flag is the inverse of shouldEnqueueSettlement, and a null user message is written
        // as an empty string.
        response.putBoolean(impl.decrypt(new byte[]{}, new byte[]{}), !settlement.shouldEnqueueSettlement);
        String messageKey = impl.decrypt(new byte[]{}, new byte[]{});
        String userMessage = settlement.userMessage;
        response.put(userMessage == null ? "" : userMessage, messageKey);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return response;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending there.
        throw (T) thrown;
    }
}
