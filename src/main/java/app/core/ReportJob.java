package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import o.QueryEngine;

/**
 * Function reference to {@link ConfigStore} members; {@link #kind} selects the one that
 * {@link #apply} runs.
 */
public final class ReportJob extends BaseJob implements TriFunction {

    public final int kind;

    public ReportJob(int kind, Object owner) {
        super(
                3,
                owner,
                ConfigStore.class,
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        this.kind = kind;
    }

    public ReportJob(int arity, Object owner, Class ownerClass, String name, String signature, int kind) {
        super(arity, owner, ownerClass, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        try {
            switch (kind) {
                case 0: {
                    String text = (String) p1;
                    int score = ((Number) p2).intValue();
                    String feedback = (String) p3;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    text.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    feedback.getClass();
                    ((ConfigStore) target).getClass();
                    return ConfigStore.buildResult(score, text, feedback);
                }
                case 1: {
                    String recordDate = (String) p1;
                    String customer = (String) p2;
                    String mode = (String) p3;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    recordDate.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    customer.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    mode.getClass();
                    ((ConfigStore) target).getClass();
                    String date = TextUtils2.trim(recordDate).toString();
                    String cust = TextUtils2.trim(customer).toString();
                    String rd = TextUtils2.trim(mode).toString().toUpperCase(Locale.ROOT);
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    rd.getClass();
                    if (date.length() == 0) {
                        JsonObject err = new JsonObject();
                        byte[] tok = {-64, 59};
                        StringFogImpl fog = StringFogDecoder.fogImpl;
                        err.putBoolean(fog.decrypt(tok, new byte[]{}), false);
                        String msg = fog.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, err, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    if (cust.length() == 0) {
                        StringFogImpl fog = StringFogDecoder.fogImpl;
                        if (rd.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                            rd = fog.decrypt(new byte[]{}, new byte[]{});
                        } else if (rd.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                            rd = fog.decrypt(new byte[]{}, new byte[]{});
                        } else {
                            rd = fog.decrypt(new byte[]{}, new byte[]{});
                        }
                        JsonObject err2 = new JsonObject();
                        err2.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
                        err2.putString(rd, fog.decrypt(new byte[]{}, new byte[]{}));
                        String result6 = err2.toString();
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result6.getClass();
                        return result6;
                    }
                    SQLiteDatabase database = Database.acquire();
                    boolean found;
                    // the connection goes back to the pool on every path
                    try {
                        Cursor cursor = database.rawQuery(
                                "SELECT 1 FROM entries\nWHERE record_date = ? AND customer_name = ?\n  AND COALESCE(entry_status, 'ok') = 'ok'\nLIMIT 1",
                                new String[]{date, cust});
                        try {
                            found = cursor.moveToFirst();
                        } catch (Throwable t) {
                            ObjectUtils.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    } finally {
                        Database.pool.offerLast(database);
                    }
                    if (!found) {
                        JsonObject err3 = new JsonObject();
                        byte[] tok = {-66, -110};
                        StringFogImpl fog = StringFogDecoder.fogImpl;
                        err3.putBoolean(fog.decrypt(tok, new byte[]{}), false);
                        String msg = fog.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, err3, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    JsonObject okObj = new JsonObject();
                    byte[] tok = {-59, -13};
                    StringFogImpl fog = StringFogDecoder.fogImpl;
                    okObj.putBoolean(fog.decrypt(tok, new byte[]{}), true);
                    okObj.putString("", fog.decrypt(new byte[]{}, new byte[]{}));
                    String result = okObj.toString();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    result.getClass();
                    return result;
                }
                case 2: {
                    String feedback2 = (String) p1;
                    double penalty = ((Number) p2).doubleValue();
                    String cust2 = (String) p3;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    feedback2.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    cust2.getClass();
                    ((ConfigStore) target).getClass();
                    String trim = TextUtils2.trim(feedback2).toString();
                    int i = 0;
                    String result;
                    if (trim.length() == 0) {
                        JsonObject err4 = new JsonObject();
                        byte[] tok = {117, 75};
                        StringFogImpl fog2 = StringFogDecoder.fogImpl;
                        err4.putBoolean(fog2.decrypt(tok, new byte[]{}), false);
                        String msg = fog2.decrypt(new byte[]{}, new byte[]{});
                        result = CommonUtils.appendDecrypted(fog2, new byte[]{}, new byte[]{}, err4, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                    } else if (!(penalty < -5.0) && !(penalty > 5.0)) {
                        double clamp = Math.rint(penalty * 2.0) / 2.0;
                        ReentrantLock st2 = ConfigStore.lock;
                        st2.lock();
                        try {
                            ConfigStore.weights.put(trim, clamp);
                            ConfigStore.INSTANCE.getClass();
                            ConfigStore.persist();
                        } finally {
                            st2.unlock();
                        }
                        String rebateKey = TextUtils2.trim(trim).toString();
                        if (rebateKey.length() == 0
                                || !((Boolean) EntryDao.execute(new CustomerRebateUpserter(rebateKey, clamp))).booleanValue()) {
                            JsonObject err6 = new JsonObject();
                            byte[] tok = {-111, 31};
                            StringFogImpl fog4 = StringFogDecoder.fogImpl;
                            err6.putBoolean(fog4.decrypt(tok, new byte[]{}), false);
                            String msg = fog4.decrypt(new byte[]{}, new byte[]{});
                            result = CommonUtils.appendDecrypted(fog4, new byte[]{}, new byte[]{}, err6, msg);
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            result.getClass();
                        } else {
                            String station = TextUtils2.trim(cust2).toString();
                            if (station.length() > 0) {
                                try {
                                    Dispatcher.dispatch(station, trim);
                                } catch (Throwable th) {
                                    // a failed dispatch does not stop the update
                                }
                            }
                            ArrayList<String> queries = RegexMatcher.loadRecordDates(trim);
                            if (station.length() == 0) {
                                int size = queries.size();
                                int i2 = 0;
                                while (i2 < size) {
                                    Object item = queries.get(i2);
                                    i2++;
                                    TaskQueue.enqueue((String) item, trim);
                                }
                            } else {
                                LinkedHashSet seenKeys = TaskQueue.seenIds;
                                String strTrim = TextUtils2.trim(trim).toString();
                                if (strTrim.length() != 0) {
                                    String strTrim2 = TextUtils2.trim(station).toString();
                                    int size = queries.size();
                                    int i3 = 0;
                                    while (i3 < size) {
                                        Object item = queries.get(i3);
                                        i3++;
                                        String strTrim3 = TextUtils2.trim((String) item).toString();
                                        if (strTrim3.length() == 0 || strTrim3.equals(strTrim2)) {
                                            continue;
                                        }
                                        TaskQueue.enqueue(strTrim3, strTrim);
                                    }
                                }
                            }
                            JsonObject okObj = new JsonObject();
                            byte[] tok = {22, -117};
                            StringFogImpl fog5 = StringFogDecoder.fogImpl;
                            okObj.putBoolean(fog5.decrypt(tok, new byte[]{}), true);
                            okObj.putString(trim, fog5.decrypt(new byte[]{}, new byte[]{}));
                            okObj.putDouble(fog5.decrypt(new byte[]{}, new byte[]{}), clamp);
                            okObj.putString(station, fog5.decrypt(new byte[]{}, new byte[]{}));
                            String key4 = fog5.decrypt(new byte[]{}, new byte[]{});
                            if (!queries.isEmpty()) {
                                int size = queries.size();
                                int i4 = 0;
                                while (i4 < size) {
                                    Object item = queries.get(i4);
                                    i4++;
                                    if (!ObjectUtils.areEqual((String) item, station) && ++i < 0) {
                                        Lists.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            okObj.putInt(key4, i);
                            result = okObj.toString();
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            result.getClass();
                        }
                    } else {
                        JsonObject err7 = new JsonObject();
                        byte[] tok = {75, -1};
                        StringFogImpl fog6 = StringFogDecoder.fogImpl;
                        err7.putBoolean(fog6.decrypt(tok, new byte[]{}), false);
                        String msg = fog6.decrypt(new byte[]{}, new byte[]{});
                        result = CommonUtils.appendDecrypted(fog6, new byte[]{}, new byte[]{}, err7, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                    }
                    return result;
                }
                case 3: {
                    String callCategory = (String) p1;
                    String agentId = (String) p2;
                    int editorEntryIndex = ((Number) p3).intValue();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    callCategory.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    agentId.getClass();
                    ((ConfigStore) target).getClass();
                    StringFogImpl fog7 = StringFogDecoder.fogImpl;
                    String safeCatId = CommonUtils.sanitize(new byte[]{}, new byte[]{}, callCategory);
                    String safeAgent = TextUtils2.trim(agentId).toString();
                    if (editorEntryIndex < 0) {
                        return PromptBuilder.describeEntry(safeCatId, safeAgent, -(long) editorEntryIndex);
                    }
                    if (safeCatId.length() == 0 || safeAgent.length() == 0 || editorEntryIndex < 1) {
                        JsonObject errEdit = new JsonObject();
                        errEdit.putBoolean(fog7.decrypt(new byte[]{}, new byte[]{}), false);
                        String msg = fog7.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog7, new byte[]{}, new byte[]{}, errEdit, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    Logger.log("listEntriesForEditor");
                    ArrayList<EntryRecord> allEntries = RegexMatcher.loadEntries(safeCatId, safeAgent);
                    ArrayList<EntryRecord> seenRecords = new ArrayList<>();
                    int size = allEntries.size();
                    int i5 = 0;
                    while (i5 < size) {
                        EntryRecord cur2 = allEntries.get(i5);
                        i5++;
                        StatusClassifier.INSTANCE.getClass();
                        if (StatusClassifier.isAffirmative(cur2.entryStatus) && CommonUtils.trimmedLength(cur2.rawInputText) > 0) {
                            seenRecords.add(cur2);
                        }
                    }
                    if (seenRecords.isEmpty()) {
                        JsonObject errEdit2 = new JsonObject();
                        byte[] tok = {-81, -127};
                        errEdit2.putBoolean(fog7.decrypt(tok, new byte[]{}), false);
                        String msg = fog7.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog7, new byte[]{}, new byte[]{}, errEdit2, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    if (editorEntryIndex > seenRecords.size()) {
                        JsonObject errEdit4 = new JsonObject();
                        byte[] tok = {52, -106};
                        errEdit4.putBoolean(fog7.decrypt(tok, new byte[]{}), false);
                        String msg = fog7.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog7, new byte[]{}, new byte[]{}, errEdit4, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    int cursor = editorEntryIndex - 1;
                    EntryRecord target = seenRecords.get(cursor);
                    String scope = fog7.decrypt(new byte[]{}, new byte[]{});
                    if (!QueryEngine.TAG_ONE.updateRegion(target.id, scope)) {
                        JsonObject errEdit3 = new JsonObject();
                        errEdit3.putBoolean(fog7.decrypt(new byte[]{}, new byte[]{}), false);
                        String msg = fog7.decrypt(new byte[]{}, new byte[]{});
                        String result = CommonUtils.appendDecrypted(fog7, new byte[]{}, new byte[]{}, errEdit3, msg);
                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                        result.getClass();
                        return result;
                    }
                    String detail2 = TextUtils2.trim(target.orderLabel).toString();
                    if (TextUtils2.isBlank(detail2)) {
                        detail2 = EntryCounter.generateId(seenRecords.size() - cursor);
                    }
                    JsonObject updated = new JsonObject();
                    updated.putBoolean(fog7.decrypt(new byte[]{}, new byte[]{}), true);
                    updated.putBoolean(fog7.decrypt(new byte[]{}, new byte[]{}), false);
                    updated.putBoolean(fog7.decrypt(new byte[]{}, new byte[]{}), true);
                    updated.putLong(target.id, fog7.decrypt(new byte[]{}, new byte[]{}));
                    updated.putString(detail2, fog7.decrypt(new byte[]{}, new byte[]{}));
                    updated.putString(scope, fog7.decrypt(new byte[]{}, new byte[]{}));
                    updated.putString(EntryCounter.hashOf(detail2) + "", fog7.decrypt(new byte[]{}, new byte[]{}));
                    updated.putString(target.rawInputText, fog7.decrypt(new byte[]{}, new byte[]{}));
                    updated.putInt(fog7.decrypt(new byte[]{}, new byte[]{}), seenRecords.size() - 1);
                    String result8 = updated.toString();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    result8.getClass();
                    return result8;
                }
                case 4: {
                    String callCategory2 = (String) p1;
                    return buildSummary(callCategory2, (String) p2, ((Number) p3).doubleValue());
                }
                default: {
                    String fname = (String) p1;
                    String machId = (String) p2;
                    String custName = (String) p3;
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    fname.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    machId.getClass();
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    custName.getClass();
                    ((ConfigStore) target).getClass();
                    ReportFormatter formatter = ReportFormatter.INSTANCE;
                    StringFogImpl fog = StringFogDecoder.fogImpl;
                    String result = formatter.formatResult(
                            "",
                            fog.decrypt(new byte[]{}, new byte[]{}), custName, "", fname, machId,
                            fog.decrypt(new byte[]{}, new byte[]{}), 0L);

                    // Kick off a one-shot worker.
                    ExecutorService workerExec = ConfigStore.executor;
                    workerExec.execute(new ReportTask(result, 0, machId));
                    return result;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private String buildSummary(String category, String agent, double threshold) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        category.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        agent.getClass();
        ConfigStore store = (ConfigStore) target;
        store.getClass();
        ReentrantLock lock = ConfigStore.lock;
        lock.lock();
        JsonObject settingsCopy;
        StringFogImpl fog;
        double weight;
        try {
            settingsCopy = new JsonObject(ConfigStore.primaryPrefs.toString());
            JsonObject settings = ConfigStore.primaryPrefs;
            fog = StringFogDecoder.fogImpl;
            weight = settings.getDouble(fog.decrypt(new byte[]{}, new byte[]{}), 1.0);
        } finally {
            lock.unlock();
        }
        String serverUrl = ConfigStore.serverUrl;
        String apiToken = ConfigStore.apiToken;
        RemoteDispatcher agentLookup = new RemoteDispatcher(1, store, ConfigStore.class,
                fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}), 20);
        RemoteDispatcher nameFormatter = new RemoteDispatcher(1, store, ConfigStore.class,
                fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}), 21);
        RemoteDispatcher summaryAccessor = new RemoteDispatcher(1, store, ConfigStore.class,
                fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}), 22);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        serverUrl.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        apiToken.getClass();
        String reply = new JsonObject(MathUtils.requestSummary(category, agent, serverUrl, apiToken,
                agentLookup, nameFormatter, settingsCopy, summaryAccessor))
                .getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        reply.getClass();
        if (TextUtils2.isBlank(reply)) {
            JsonObject err = new JsonObject();
            err.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String msg = fog.decrypt(new byte[]{}, new byte[]{});
            String result = CommonUtils.appendDecrypted(fog, new byte[]{}, new byte[]{}, err, msg);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            result.getClass();
            return result;
        }
        // non-positive thresholds fall back to the default
        if (!(threshold > 0.0)) {
            threshold = 3000.0;
        }
        JsonObject analysis = LossAnalyzer.analyze(reply, threshold, weight);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        JsonArray items = analysis.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (items == null) {
            items = new JsonArray();
        }
        StringBuilder builder = new StringBuilder();
        int size = items.items.size();
        for (int i = 0; i < size; i++) {
            JsonObject item = items.optObject(i);
            if (item != null) {
                int count = item.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0);
                if (count >= 1) {
                    String text = item.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                    String cleaned = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, text, text);
                    if (cleaned.length() != 0) {
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        builder.append(TextUtils2.shorten(cleaned, 2));
                        builder.append('\u5404');
                        builder.append(count);
                    }
                }
            }
        }
        String lines = builder.toString();
        String agentName = (String) agentLookup.invoke(agent);
        JsonArray details = analysis.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (details == null) {
            details = new JsonArray();
        }
        JsonArray flagged = analysis.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        int zeroCount;
        if (flagged == null) {
            zeroCount = 0;
        } else {
            int flaggedSize = flagged.items.size();
            zeroCount = 0;
            for (int i = 0; i < flaggedSize; i++) {
                JsonObject item = flagged.optObject(i);
                if (item != null) {
                    if (item.getInt(fog.decrypt(new byte[]{}, new byte[]{}), -1) == 0) {
                        zeroCount++;
                    }
                }
            }
        }
        JsonObject stats = new JsonObject();
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                analysis.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                analysis.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                analysis.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                analysis.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        String levelKey = fog.decrypt(new byte[]{}, new byte[]{});
        stats.putString(analysis.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), levelKey);
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}),
                analysis.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        stats.putInt(fog.decrypt(new byte[]{}, new byte[]{}), zeroCount);
        JsonObject out = new JsonObject();
        out.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        String summaryKey = fog.decrypt(new byte[]{}, new byte[]{});
        out.putString(LossAnalyzer.buildReport(analysis), summaryKey);
        out.putString(lines, fog.decrypt(new byte[]{}, new byte[]{}));
        out.putInt(StringFogDecoder.decode(new byte[]{}, new byte[]{}), (int) Math.rint(threshold));
        String nameKey = StringFogDecoder.decode(new byte[]{}, new byte[]{});
        out.putString(nameFormatter.invoke(agentName), nameKey);
        out.putString(stats, StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        out.putString(details, StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        String result = out.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        result.getClass();
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw ((T) th);
    }
}
