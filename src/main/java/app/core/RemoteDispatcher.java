/*
 * Routes one argument to one of many behaviours, chosen by the kind fixed at construction. invoke
 * switches on kind and does one of three things: it answers from ConfigStore's shared static
 * state, it runs database work through EntryDao, or it forwards to the MainActivity or TextParser2
 * held as target. Many branches return a JSON string built with JsonObject, with keys taken from
 * StringFogDecoder.fogImpl.decrypt and a boolean flag that is true on success. Every shown change
 * to ConfigStore.weights or the prefs is made under ConfigStore.lock and followed by
 * ConfigStore.persist inside that lock. apply only forwards to invoke.
 */
package app.core;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import o.QueryEngine;

/**
 * One class serves every behaviour, so adding one means adding a case to invoke and constructing
 * instances with the new kind value.
 */
public final class RemoteDispatcher extends BaseJob implements ActionCallback {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case; any other value falls to
     * default, which does what case 23 does.
     */
    public final int kind;

    /**
     * Passes 1, ConfigStore.class and two decrypted strings to BaseJob whatever kind is given. The
     * six-argument constructor below lets a caller choose these values.
     */
    public RemoteDispatcher(int kind, Object target) {
        super(1, target, ConfigStore.class, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dispatchId) {
        switch (this.kind) {
            case 0: {
                String message = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                message.getClass();
                ((TextParser2) this.target).getClass();
                // The target is only cast and null-checked, so it must be a TextParser2; matching
                // itself is done by the static matchesAnyPattern.
                return TextParser2.matchesAnyPattern(message);
            }
            case 1: {
                String pageSlug = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                pageSlug.getClass();
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // Trimming first means blank input such as "   " counts as empty, so it is
                // rejected before the lock or the database is touched.
                String key = TextUtils2.trim(pageSlug).toString();
                // Empty name: returns a JSON object with the flag false and a message appended by
                // CommonUtils.appendDecrypted; nothing is stored.
                if (key.length() == 0) {
                    JsonObject myArr2 = new JsonObject();
                    StringFogImpl fogImpl = StringFogDecoder.fogImpl;
                    myArr2.putBoolean(fogImpl.decrypt(new byte[]{17, 43}, new byte[]{}), false);
                    String userKey = fogImpl.decrypt(new byte[]{}, new byte[]{});
                    String fixed = CommonUtils.appendDecrypted(fogImpl, new byte[]{}, new byte[]{}, myArr2, userKey);
                    StringFogDecoder.decode(new byte[0], new byte[0]);
                    fixed.getClass();
                    return fixed;
                }
                ReentrantLock concurrentLock = ConfigStore.lock;
                // The name is added to weights with 0.0 only when absent, so a repeat call keeps
                // an existing weight. persist runs before unlock, so the saved copy matches the
                // map.
                concurrentLock.lock();
                try {
                    LinkedHashMap map2 = ConfigStore.weights;
                    if (!map2.containsKey(key)) {
                        map2.put(key, Double.valueOf(0.0d));
                    }
                    ConfigStore.INSTANCE.getClass();
                    ConfigStore.persist();
                } finally {
                    concurrentLock.unlock();
                }
                ExecutorService executor = EntryDao.executor;
                String trimmedKey = TextUtils2.trim(key).toString();
                // success needs a non-empty name and a Boolean true from EntryDao.execute of
                // DatabaseOperation(trimmedKey, 4). The weights entry added above stays even when
                // this returns false.
                boolean success = trimmedKey.length() != 0
                        && ((Boolean) EntryDao.execute(new DatabaseOperation(trimmedKey, 4))).booleanValue();
                if (success) {
                    JsonObject myArr3 = new JsonObject();
                    StringFogImpl fogImpl2 = StringFogDecoder.fogImpl;
                    myArr3.putBoolean(fogImpl2.decrypt(new byte[]{95, 82}, new byte[]{}), true);
                    // JsonObject.put takes the value first and the key second (compare put(new
                    // JsonArray(picks), listKey) further down), so the name here is the value
                    // stored under a decrypted key.
                    myArr3.put(key, fogImpl2.decrypt(new byte[]{}, new byte[]{}));
                    String safeInvoke = myArr3.toString();
                    StringFogDecoder.decode(new byte[0], new byte[0]);
                    safeInvoke.getClass();
                    return safeInvoke;
                }
                // Database step failed: the reply carries the flag false plus an appended message,
                // while the weight added above is kept.
                JsonObject namedResults2 = new JsonObject();
                StringFogImpl fogImpl3 = StringFogDecoder.fogImpl;
                namedResults2.putBoolean(fogImpl3.decrypt(new byte[]{-79, -128}, new byte[]{}), false);
                String message2 = fogImpl3.decrypt(new byte[]{}, new byte[]{});
                String key2 = CommonUtils.appendDecrypted(fogImpl3, new byte[]{}, new byte[]{}, namedResults2, message2);
                StringFogDecoder.decode(new byte[0], new byte[0]);
                key2.getClass();
                return key2;
            }
            case 2: {
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // Converts any argument, including non-strings, through
                // ConfigStore.toStringOrEmpty.
                return ConfigStore.toStringOrEmpty(dispatchId);
            }
            case 3: {
                String raw2 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                raw2.getClass();
                ConfigStore config = (ConfigStore) this.target;
                config.getClass();
                ReentrantLock settingsLock = ConfigStore.lock;
                // The whole settings update runs under ConfigStore.lock. Other code that takes the
                // same lock therefore sees either the old or the new pair of prefs, never a mix.
                settingsLock.lock();
                String response;
                try {
                    ConfigStore store = ConfigStore.INSTANCE;
                    Object outcome;
                    try {
                        // Makes a snapshot by reparsing the text of primaryPrefs, so replacing
                        // primaryPrefs below leaves this copy intact for checkChanged.
                        JsonObject previous = new JsonObject(ConfigStore.primaryPrefs.toString());
                        // If raw2 is not valid JSON this throws; the catch below turns that into a
                        // Failure and then into a failure reply.
                        JsonObject incoming = new JsonObject(raw2);
                        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
                        // Only one sub-object of the input, under a decrypted key, is normalized
                        // and validated. validate returns a Pair of a Boolean verdict and a String
                        // reason.
                        JsonObject normalized = SettingsValidator.normalize(
                                incoming.optObject(fogImpl.decrypt(new byte[]{}, new byte[]{})));
                        Pair check = SettingsValidator.validate(normalized);
                        boolean valid = (Boolean) check.first;
                        String reason = (String) check.second;
                        // Rejected input changes nothing; the reason goes back to the caller, and
                        // the lock is still released in finally.
                        if (!valid) {
                            JsonObject failure = new JsonObject();
                            failure.putBoolean(fogImpl.decrypt(new byte[]{}, new byte[]{}), false);
                            failure.put(reason, fogImpl.decrypt(new byte[]{}, new byte[]{}));
                            outcome = failure.toString();
                        } else {
                            store.getClass();
                            // secondaryPrefs is rebuilt from createDefaults on every save. Each
                            // key of the second sub-object then overwrites the default of the same
                            // name, so keys left out of the input revert to their defaults.
                            JsonObject merged = ConfigStore.createDefaults();
                            JsonObject extra = incoming.optObject(fogImpl.decrypt(new byte[]{}, new byte[]{}));
                            // A missing second sub-object leaves the defaults untouched.
                            if (extra != null) {
                                Iterator iterator = extra.keys();
                                while (iterator.hasNext()) {
                                    String name = (String) iterator.next();
                                    merged.put(extra.get(name), name);
                                }
                            }
                            // Both prefs are assigned before persist, so a single save writes the
                            // pair. checkChanged then compares the snapshot with the new primary.
                            ConfigStore.primaryPrefs = normalized;
                            ConfigStore.secondaryPrefs = merged;
                            ConfigStore.persist();
                            ConfigStore.checkChanged(previous, normalized);
                            JsonObject saved = new JsonObject();
                            StringFogImpl fogImpl2 = StringFogDecoder.fogImpl;
                            saved.putBoolean(fogImpl2.decrypt(new byte[]{-115, 72}, new byte[]{}), true);
                            String messageKey = fogImpl2.decrypt(new byte[]{}, new byte[]{});
                            saved.put(fogImpl2.decrypt(new byte[]{}, new byte[]{}), messageKey);
                            outcome = saved.toString();
                        }
                    } catch (Throwable e) {
                        // Any Throwable is caught here, including one from persist or
                        // checkChanged, so invoke returns a reply instead of throwing. If the
                        // throw came after the assignments, the prefs have already been replaced.
                        outcome = new Failure(e);
                    }
                    // A validation rejection is a plain String outcome and passes through
                    // unchanged; only the caught-exception path is replaced by the generic failure
                    // reply.
                    if (Results.exceptionOrNull(outcome) != null) {
                        JsonObject failure = new JsonObject();
                        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
                        failure.putBoolean(fogImpl.decrypt(new byte[]{91, 72}, new byte[]{}), false);
                        String messageKey = fogImpl.decrypt(new byte[]{}, new byte[]{});
                        failure.put(fogImpl.decrypt(new byte[]{}, new byte[]{}), messageKey);
                        outcome = failure.toString();
                    }
                    // Every path above leaves a String in outcome, so this cast holds.
                    response = (String) outcome;
                } finally {
                    settingsLock.unlock();
                }
                StringFogDecoder.decode(new byte[0], new byte[0]);
                response.getClass();
                return response;
            }
            case 4: {
                // clear decides whether weights are wiped. Both paths first reset WorkState and
                // empty both PairKeyRegistry key sets.
                boolean clear = ((Boolean) dispatchId).booleanValue();
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                WorkState.resetState();
                ConcurrentHashMap.KeySetView hashSet = PairKeyRegistry.activeKeys;
                hashSet.clear();
                ConcurrentHashMap.KeySetView hashSet2 = PairKeyRegistry.pendingKeys;
                hashSet2.clear();
                ReentrantLock reentrantLock = ConfigStore.lock;
                reentrantLock.lock();
                try {
                    // With clear false, the weights are kept but still persisted.
                    if (clear) {
                        ConfigStore.weights.clear();
                    }
                    ConfigStore.INSTANCE.getClass();
                    ConfigStore.persist();
                } finally {
                    reentrantLock.unlock();
                }
                // Shut-down executors are replaced before EntryDao.execute is used, so a reset
                // after shutdown still has threads to run ToggleTask.
                if (EntryDao.executor.isShutdown()) {
                    EntryDao.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(10));
                }
                if (EntryDao.secondary.isShutdown()) {
                    EntryDao.secondary = Executors.newSingleThreadExecutor(new NamedThreadFactory(9));
                }
                // ToggleTask(clear) must return a Boolean. On true, pending handlers, both ack
                // queues and the ack flag are reset, the key sets are cleared again to drop keys
                // added since the first clear, and handlers are registered anew with
                // DefaultLicense.INSTANCE.
                boolean reset = ((Boolean) EntryDao.execute(new ToggleTask(clear))).booleanValue();
                if (reset) {
                    ReentrantLock reentrantLock2 = HandlerRegistry.lock;
                    reentrantLock2.lock();
                    try {
                        HandlerRegistry.pending.clear();
                    } finally {
                        reentrantLock2.unlock();
                    }
                    AckQueues.ackQueueA.clear();
                    AckQueues.ackQueueB.clear();
                    AckQueues.ackPending.set(false);
                    hashSet.clear();
                    hashSet2.clear();
                    HandlerRegistry.registerAll(DefaultLicense.INSTANCE);
                }
                // A paused WorkState is resumed whether or not the reset succeeded, and paused is
                // set false before flush runs.
                if (WorkState.paused) {
                    WorkState.paused = false;
                    WorkState.flush();
                }
                // Picks one of three decrypted messages: one when the reset failed, and for a
                // successful reset one for clear true and another for clear false. The flag in the
                // reply is reset itself.
                String message3 = !reset ? StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}) : clear ? StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}) : StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                JsonObject myArr4 = new JsonObject();
                StringFogImpl fogImpl4 = StringFogDecoder.fogImpl;
                myArr4.putBoolean(fogImpl4.decrypt(new byte[]{39, 49}, new byte[]{}), reset);
                myArr4.put(message3, fogImpl4.decrypt(new byte[]{}, new byte[]{}));
                String bodyStr2 = myArr4.toString();
                StringFogDecoder.decode(new byte[0], new byte[0]);
                bodyStr2.getClass();
                return bodyStr2;
            }
            case 5:
                return unregisterServer(dispatchId);
            case 6: {
                String region2 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                region2.getClass();
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // Maps region2 to a category, then takes the newest draw from loadRecentDraws with
                // limit 1. With no draw, the value becomes "" and the label becomes "".
                String gameType = ConfigStore.resolveCategory(region2);
                DrawRecord records = (DrawRecord) ListOps.firstOrNull(QueryEngine.loadRecentDraws(gameType, 1));
                String winningNumbers = records != null ? records.value : null;
                if (winningNumbers == null) {
                    winningNumbers = "";
                }
                String formattedNumbers = TextUtils2.trim(winningNumbers).toString();
                String separator = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                separator.getClass();
                // The separator pattern is compiled anew on each call. The loop below splits the
                // trimmed value on every match and keeps empty pieces; for example
                // A<sep>B<sep><sep>C gives A, B, empty, C.
                Pattern compile = Pattern.compile(separator);
                compile.getClass();
                formattedNumbers.getClass();
                Matcher matcher = compile.matcher(formattedNumbers);
                Iterable numbers;
                // No match: the whole trimmed text is the single piece.
                if (!matcher.find()) {
                    numbers = Lists.singletonList(formattedNumbers.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);
                    int lastEnd = 0;
                    do {
                        // Each piece is the text from the end of the previous match to the start
                        // of this one. lastEnd starts at 0, so a separator at the very start gives
                        // an empty first piece.
                        arrayList.add(formattedNumbers.subSequence(lastEnd, matcher.start()).toString());
                        lastEnd = matcher.end();
                    } while (matcher.find());
                    // The tail after the last match is added even when it is empty; the filter
                    // below drops empty pieces.
                    arrayList.add(formattedNumbers.subSequence(lastEnd, formattedNumbers.length()).toString());
                    numbers = arrayList;
                }
                ArrayList nonEmpty = new ArrayList();
                for (Object number : numbers) {
                    if (!TextUtils2.isEmpty((String) number)) {
                        nonEmpty.add(number);
                    }
                }
                // Six main numbers plus one special number
                if (nonEmpty.size() == 7) {
                    // Only exactly seven non-empty pieces are reformatted: the first six are
                    // joined with a decrypted separator, then "+" and the seventh follow. For any
                    // other count, the reply carries the stored value untrimmed (or "").
                    List main = ListOps.takeFirst(nonEmpty, 6);
                    winningNumbers = ListOps.joinToString(main,
                            StringFogDecoder.fogImpl.decrypt(new byte[]{70}, new byte[]{}), null, 62)
                            + "+" + ListOps.last(nonEmpty);
                }
                JsonObject myArr8 = new JsonObject();
                StringFogImpl fog = StringFogDecoder.fogImpl;
                myArr8.putBoolean(fog.decrypt(new byte[]{87, 51}, new byte[]{}), true);
                String issue2 = fog.decrypt(new byte[]{}, new byte[]{});
                myArr8.put(records != null ? records.label : "", issue2);
                myArr8.put(winningNumbers, fog.decrypt(new byte[]{}, new byte[]{}));
                String issue4 = fog.decrypt(new byte[]{}, new byte[]{});
                // The fourth field comes from selectVariant applied to the resolved category, not
                // to the raw region2.
                myArr8.put(ConfigStore.selectVariant(gameType), issue4);
                String jsonOut6 = myArr8.toString();
                StringFogDecoder.decode(new byte[0], new byte[0]);
                jsonOut6.getClass();
                return jsonOut6;
            }
            case 7: {
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                return ConfigStore.toBoolean(dispatchId);
            }
            case 8: {
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // Numbers convert directly, for example Integer 3 gives 3.0. Anything else is
                // turned into text and parsed, and a null parse result gives 0.0.
                Number number2 = dispatchId instanceof Number ? (Number) dispatchId : null;
                double doubleValue;
                if (number2 != null) {
                    doubleValue = number2.doubleValue();
                } else {
                    Double parsed = DoubleParser.parseOrNull(ConfigStore.toStringOrEmpty(dispatchId));
                    doubleValue = parsed != null ? parsed.doubleValue() : 0.0;
                }
                return Double.valueOf(doubleValue);
            }
            case 9:
                return buildSuggestionsJson(dispatchId);
            case 10: {
                int limit3 = ((Number) dispatchId).intValue();
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // limit3 is passed on as given, with no lower bound, unlike case 9.
                return ConfigStore.buildTopEntries(limit3);
            }
            case 11: {
                String sub3 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                sub3.getClass();
                ConfigStore config3 = (ConfigStore) this.target;
                config3.getClass();
                // Resolves the category just as cases 15, 16's neighbour fetchSummary and
                // fetchDetails do, so keep these in step when changing one.
                return ConfigStore.resolveCategory(sub3);
            }
            case 12: {
                String code4 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                code4.getClass();
                ConfigStore config4 = (ConfigStore) this.target;
                config4.getClass();
                // Same lookup as lookupEntry, getCityLabel and getRegionLabel.
                return ConfigStore.selectVariant(code4);
            }
            case 13: {
                String value2 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                value2.getClass();
                ConfigStore config5 = (ConfigStore) this.target;
                config5.getClass();
                return ConfigStore.lookupWeight(value2);
            }
            case 14: {
                String str6 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                str6.getClass();
                ConfigStore storeManager2 = (ConfigStore) this.target;
                storeManager2.getClass();
                // Returns the argument or ConfigStore.TAG, as decided by Lists.orDefault;
                // formatWithKey and formatWithDefault do the same.
                return Lists.orDefault(str6, ConfigStore.TAG);
            }
            case 15: {
                String gameType2 = (String) dispatchId;
                StringFogDecoder.decode(new byte[0], new byte[0]);
                gameType2.getClass();
                ConfigStore config6 = (ConfigStore) this.target;
                config6.getClass();
                return ConfigStore.resolveCategory(gameType2);
            }
            case 16:
                return lookupEntry(dispatchId);
            case 17:
                return fetchSummary(dispatchId);
            case 18:
                return getCityLabel(dispatchId);
            case 19:
                return formatWithKey(dispatchId);
            case 20:
                return fetchDetails(dispatchId);
            case 21:
                return getRegionLabel(dispatchId);
            case 22:
                return formatWithDefault(dispatchId);
            case 23: {
                String text = (String) dispatchId;
                text.getClass();
                // Needs a MainActivity target. The text is handed to 输出快捷消息 and
                // QueryEngine.TAG_SIX is returned whatever that call does.
                MainActivity mainActivity = (MainActivity) this.target;
                int 声明式效果应用 = MainActivity.initialMode;
                mainActivity.输出快捷消息(text);
                return QueryEngine.TAG_SIX;
            }
            case 24:
                return getActivityByOrdinal(dispatchId);
            case 25:
                return getActivityByKey(dispatchId);
            case 26:
                return getActivityById(dispatchId);
            case 27:
                return getActivityByCode(dispatchId);
            case 28:
                return getActivityByIndex(dispatchId);
            default: {
                // Any kind outside 0 to 28 ends here and acts exactly like case 23.
                String text = (String) dispatchId;
                text.getClass();
                MainActivity mainActivity7 = (MainActivity) this.target;
                int 声明式效果应用7 = MainActivity.initialMode;
                mainActivity7.输出快捷消息(text);
                return QueryEngine.TAG_SIX;
            }
        }
    }

    /**
     * Gathers distinct non-blank trimmed names, customers first in load order and then weights
     * keys in map order, and returns at most limit of them. For example, customers " a " and "b",
     * weights keys "b" and "c", and limit 2 give ["a","b"].
     */
    private final Object buildSuggestionsJson(Object dispatchId) {
        int limit = ((Number) dispatchId).intValue();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        // A limit of 0 or less is raised to 1, so the reply can hold at most one name even for
        // limit 0.
        if (limit < 1) {
            limit = 1;
        }
        // Customers are loaded outside ConfigStore.lock; only the weights read below needs the
        // lock.
        List<ServerEntry> customers = QueryEngine.loadCustomers();
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        for (ServerEntry customer : customers) {
            String trimmed = TextUtils2.trim(customer.name).toString();
            if (!(trimmed.length() > 0)) {
                trimmed = null;
            }
            if (trimmed != null) {
                linkedHashSet.add(trimmed);
            }
        }
        // Other branches write weights under this lock, and iterating a LinkedHashMap while
        // another thread changes it can throw ConcurrentModificationException.
        ReentrantLock concurrentLock = ConfigStore.lock;
        concurrentLock.lock();
        try {
            Iterable keys = ConfigStore.weights.keySet();
            StringFogDecoder.decode(new byte[0], new byte[0]);
            keys.getClass();
            for (String key : (Iterable<String>) keys) {
                key.getClass();
                String trimmed2 = TextUtils2.trim(key).toString();
                if (!(trimmed2.length() > 0)) {
                    trimmed2 = null;
                }
                if (trimmed2 != null) {
                    linkedHashSet.add(trimmed2);
                }
            }
        } finally {
            concurrentLock.unlock();
        }
        // The LinkedHashSet already dropped duplicates, so the first limit entries are all
        // distinct.
        List picks = ListOps.takeFirst(linkedHashSet, limit);
        JsonObject suggestionObj = new JsonObject();
        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
        suggestionObj.putBoolean(fogImpl.decrypt(new byte[]{31, -28}, new byte[]{}), true);
        String listKey = fogImpl.decrypt(new byte[]{}, new byte[]{});
        suggestionObj.put(new JsonArray(picks), listKey);
        String finalResult = suggestionObj.toString();
        StringFogDecoder.decode(new byte[0], new byte[0]);
        finalResult.getClass();
        return finalResult;
    }

    /**
     * Same result as cases 11 and 15.
     */
    private final Object fetchSummary(Object dispatchId) {
        String subName = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        subName.getClass();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        return ConfigStore.resolveCategory(subName);
    }

    /**
     * Same result as case 12.
     */
    private final Object lookupEntry(Object dispatchId) {
        String gameSubName = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        gameSubName.getClass();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        return ConfigStore.selectVariant(gameSubName);
    }

    private final Object fetchDetails(Object dispatchId) {
        String subName = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        subName.getClass();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        return ConfigStore.resolveCategory(subName);
    }

    private final Object formatWithKey(Object dispatchId) {
        String finalResult = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        finalResult.getClass();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        return Lists.orDefault(finalResult, ConfigStore.TAG);
    }

    /**
     * Deletes a named entry through the database. On success it removes the name's weight and
     * replies with the name, the deleted count, the affected dates and a message.
     */
    private final Object unregisterServer(Object dispatchId) {
        String email = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        email.getClass();
        ConfigStore storeManager = (ConfigStore) this.target;
        storeManager.getClass();
        String cmd = TextUtils2.trim(email).toString();
        // Blank name: a failure reply is returned before any database check.
        if (cmd.length() == 0) {
            JsonObject myArr = new JsonObject();
            StringFogImpl fogImpl = StringFogDecoder.fogImpl;
            myArr.putBoolean(fogImpl.decrypt(new byte[]{54, -45}, new byte[]{}), false);
            String userKey = fogImpl.decrypt(new byte[]{}, new byte[]{});
            String fixed = CommonUtils.appendDecrypted(fogImpl, new byte[]{}, new byte[]{}, myArr, userKey);
            StringFogDecoder.decode(new byte[0], new byte[0]);
            fixed.getClass();
            return fixed;
        }
        ExecutorService executor = EntryDao.executor;
        String customerName = TextUtils2.trim(cmd).toString();
        CascadeDeleteResult rtnValue;
        // The name is trimmed a second time; an empty result gets a locally built failed
        // CascadeDeleteResult with a fixed message.
        if (customerName.length() == 0) {
            rtnValue = new CascadeDeleteResult(14, null, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ReentrantLock databaseLock = Database.LOCK;
            // Work is queued only when Database.ready is true and a connection exists. Otherwise a
            // failed result that carries the name is built without calling EntryDao.
            if (Database.ready && Database.connection != null) {
                // DatabaseOperation(customerName, 6) runs on EntryDao. On success ProjectionCache
                // is cleared, and each affected date is registered twice, once with region "MACAU"
                // and once with "HONGKONG".
                rtnValue = (CascadeDeleteResult) EntryDao.execute(new DatabaseOperation(customerName, 6));
                if (rtnValue.ok) {
                    ProjectionCache.clear();
                    for (String item : (List<String>) rtnValue.affectedDates) {
                        ReentrantLock registryLock = HandlerRegistry.lock;
                        HandlerRegistry.registerAll(new RegionKey(item, "MACAU"));
                        HandlerRegistry.registerAll(new RegionKey(item, "HONGKONG"));
                    }
                }
            } else {
                rtnValue = new CascadeDeleteResult(12, customerName, "\u6570\u636e\u5e93\u672a\u5c31\u7eea");
            }
        }
        String filtered = rtnValue.message;
        // The failure reply returns before weights is touched, so a failed delete keeps the
        // weight. An empty message is replaced by a decrypted default.
        if (!rtnValue.ok) {
            JsonObject namedResults = new JsonObject();
            StringFogImpl fogImpl2 = StringFogDecoder.fogImpl;
            namedResults.putBoolean(fogImpl2.decrypt(new byte[]{28, -42}, new byte[]{}), false);
            namedResults.put(cmd, fogImpl2.decrypt(new byte[]{}, new byte[]{}));
            String content = fogImpl2.decrypt(new byte[]{}, new byte[]{});
            namedResults.put(TextUtils2.isEmpty(filtered)
                    ? fogImpl2.decrypt(new byte[]{}, new byte[]{}) : filtered, content);
            String items0 = namedResults.toString();
            StringFogDecoder.decode(new byte[0], new byte[0]);
            items0.getClass();
            return items0;
        }
        ReentrantLock concurrentLock = ConfigStore.lock;
        concurrentLock.lock();
        try {
            // Removes the entry under cmd, the trimmed name, which is the same form case 1 stores.
            ConfigStore.weights.remove(cmd);
            ConfigStore.INSTANCE.getClass();
            ConfigStore.persist();
        } finally {
            concurrentLock.unlock();
        }
        JsonObject result = new JsonObject();
        StringFogImpl fogImpl3 = StringFogDecoder.fogImpl;
        result.putBoolean(fogImpl3.decrypt(new byte[]{84, -117}, new byte[]{}), true);
        String body = fogImpl3.decrypt(new byte[]{}, new byte[]{});
        result.put(rtnValue.name, body);
        // deletedEntries goes in as an int and affectedDates as a JSON array, beside the name and
        // message.
        result.putInt(fogImpl3.decrypt(new byte[]{}, new byte[]{}), rtnValue.deletedEntries);
        String codeList = fogImpl3.decrypt(new byte[]{}, new byte[]{});
        result.put(new JsonArray(rtnValue.affectedDates), codeList);
        String messageKey = fogImpl3.decrypt(new byte[]{}, new byte[]{});
        result.put(TextUtils2.isEmpty(filtered)
                ? fogImpl3.decrypt(new byte[]{}, new byte[]{}) : filtered, messageKey);
        String dayList = result.toString();
        StringFogDecoder.decode(new byte[0], new byte[0]);
        dayList.getClass();
        return dayList;
    }

    private final Object formatWithDefault(Object dispatchId) {
        String finalResult2 = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        finalResult2.getClass();
        ConfigStore storeManager2 = (ConfigStore) this.target;
        storeManager2.getClass();
        return Lists.orDefault(finalResult2, ConfigStore.TAG);
    }

    /**
     * Ignores the target beyond the cast and null check and returns selectVariant of the label.
     */
    private final Object getCityLabel(Object dispatchId) {
        String label = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        label.getClass();
        ConfigStore storeManager3 = (ConfigStore) this.target;
        storeManager3.getClass();
        return ConfigStore.selectVariant(label);
    }

    /**
     * Same lookup as getCityLabel and case 12.
     */
    private final Object getRegionLabel(Object dispatchId) {
        String mode = (String) dispatchId;
        StringFogDecoder.decode(new byte[0], new byte[0]);
        mode.getClass();
        ConfigStore storeManager4 = (ConfigStore) this.target;
        storeManager4.getClass();
        return ConfigStore.selectVariant(mode);
    }

    private final Object getActivityByOrdinal(Object dispatchId) {
        // intValue drops any fraction, so a Double 2.7 becomes 2 before dpToPx. The other four
        // getActivity helpers behave identically.
        int 返回码 = ((Number) dispatchId).intValue();
        MainActivity activity = (MainActivity) this.target;
        int 声明式效果应用 = MainActivity.initialMode;
        return activity.dpToPx(返回码);
    }

    private final Object getActivityByKey(Object dispatchId) {
        int value = ((Number) dispatchId).intValue();
        MainActivity activity = (MainActivity) this.target;
        int 声明式效果应用 = MainActivity.initialMode;
        return activity.dpToPx(value);
    }

    private final Object getActivityById(Object dispatchId) {
        int id = ((Number) dispatchId).intValue();
        MainActivity activity = (MainActivity) this.target;
        int 声明式效果应用 = MainActivity.initialMode;
        return activity.dpToPx(id);
    }

    private final Object getActivityByCode(Object dispatchId) {
        int code = ((Number) dispatchId).intValue();
        MainActivity activity = (MainActivity) this.target;
        int 声明式效果应用 = MainActivity.initialMode;
        return activity.dpToPx(code);
    }

    private final Object getActivityByIndex(Object dispatchId) {
        int 当前下标 = ((Number) dispatchId).intValue();
        MainActivity activity = (MainActivity) this.target;
        int 声明式效果应用 = MainActivity.initialMode;
        return activity.dpToPx(当前下标);
    }

    /**
     * Lets a caller set BaseJob's first argument, target class, name and signature, which the
     * two-argument constructor fixes.
     */
    public RemoteDispatcher(int i, Object target, Class targetClass, String name, String signature, int kind) {
        super(i, target, targetClass, name, signature);
        this.kind = kind;
    }

    // CommandDispatcher calls the function as apply
    public final Object apply(Object argument) {
        // Exceptions from invoke propagate unchanged; only case 3 catches its own.
        return invoke(argument);
    }
}
