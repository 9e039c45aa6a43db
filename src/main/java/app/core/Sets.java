/*
 * Static helpers for a licensing and trial flow, plus record filtering, draw-summary JSON assembly
 * and view scaling. The license and trial calls send their arguments through
 * LicenseBridge.dispatch and parse the returned JSON. Any throwable is caught and turned into an
 * error result or a default object. The install-time code keeps one earliest timestamp in step
 * across the license preferences, private and external app files and, on API 29 and above,
 * MediaStore entries; writeAnchorFile and readAnchorTimestamp are its only writer and reader for
 * those entries. Many helpers use a local Failure object as an error marker and then swap it for a
 * fallback value.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import java.nio.charset.StandardCharsets;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.collections.ArraysKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public abstract class Sets {
    /**
     * Cached reflective handle to Trace.isTagEnabled. It stays null until the first reflective
     * lookup in isTraceEnabled succeeds, and isTraceEnabled uses that null check to choose its
     * path.
     */
    public static Method isTagEnabledMethod;
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection in the same step that fills
     * isTagEnabledMethod, and passed to it on every reflective call.
     */
    public static long traceTagApp;

    /**
     * Limits a value to the closed range -5..5, so 7.2 becomes 5.0 and -6 becomes -5.0. NaN fails
     * both comparisons and is returned unchanged.
     */
    public static double clampToFive(double dValue) {
        if (dValue < -5.0) return -5.0;
        if (dValue > 5.0) return 5.0;
        return dValue;
    }

    public static android.content.SharedPreferences getLicensePrefs(Context context) {
        // Taking the application context means any Activity or Service context opens the same
        // private preferences file, and no short-lived context is held.
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("license_secure_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Chooses a subset by the ordinal of the filter mode. Ordinal 0 returns the caller's list
     * object itself, not a copy. Ordinals 1 to 3 build a new list and keep the input order. Each
     * element is cast to QueryRawSegmentView, so any other element type throws ClassCastException.
     */
    public static List filterByStatus(List items, FilterMode filter) {
        switch (filter.ordinal()) {
            case 0: {
                return items;
            }
            case 1: {
                // Keeps only segments whose content is not blank.
                List destinationContainer = new ArrayList();
                for (Object element : items) {
                    String it = ((QueryRawSegmentView) element).content;
                    if (!TextUtils2.isBlank(it)) {
                        destinationContainer.add(element);
                    }
                }
                return destinationContainer;
            }
            case 2: {
                // Keeps segments whose errorFlag equals Boolean.TRUE. A segment whose flag is
                // FALSE or has no value fails this test.
                List destinationContainer = new ArrayList();
                for (Object element : items) {
                    if (ObjectUtils.equalsValue(((QueryRawSegmentView) element).errorFlag, Boolean.TRUE)) {
                        destinationContainer.add(element);
                    }
                }
                return destinationContainer;
            }
            case 3: {
                // Keeps segments whose errorFlag equals Boolean.FALSE. Segments with no flag are
                // therefore left out of both this list and the TRUE list.
                List destinationContainer = new ArrayList();
                for (Object element : items) {
                    if (ObjectUtils.equalsValue(((QueryRawSegmentView) element).errorFlag, Boolean.FALSE)) {
                        destinationContainer.add(element);
                    }
                }
                return destinationContainer;
            }
            default: {
                BranchErrors.noBranchMatched();
                return null;
            }
        }
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /**
     * Turns column-style JSON into row objects. One array sets the row count, and every other
     * array is read at the same index as that row. If the row-count array is missing, the result
     * is an empty list. Every other array is optional and falls back per field, so a short or
     * absent column never stops parsing.
     */
    public static List parseRecords(JsonObject data) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonArray jsonArray = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (jsonArray == null) {
            return EmptyList.INSTANCE;
        }
        JsonArray playerNames = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray comAlias = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray typeArr = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray orderArr = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray iIds = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray remark = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray comBraids = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray comPrefixes = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray accountArr = data.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        boolean requiredMap = data.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        // The row count comes only from the first array. With 3 items the range runs over indexes
        // 0, 1 and 2, and longer side arrays are read no further.
        IntRange range = rangeOf(0, jsonArray.items.size());
        // Sets the list's starting capacity from the range size, with 10 as the fallback that
        // sizeOrDefault supplies.
        ArrayList records = new ArrayList(CollectionUtils.sizeOrDefault(range, 10));
        IntRangeIterator iterator = (IntRangeIterator) range.iterator();
        while (iterator.hasMore) {
            int index = iterator.nextInt();
            String typeValue;
            // The type value falls back to the same default both when its array is missing and
            // when the entry at this index is null.
            if (typeArr != null) {
                typeValue = typeArr.getString(fog.decrypt(new byte[]{72, 11}, new byte[]{}), index);
                if (typeValue == null) {
                    typeValue = fog.decrypt(new byte[]{-3, -9}, new byte[]{});
                }
            } else {
                typeValue = fog.decrypt(new byte[]{-3, -9}, new byte[]{});
            }
            Boolean isS2Tag;
            // The boolean tag is filled only when the payload flag is set, the type counts as
            // affirmative and the remark array exists. Otherwise it stays null, so callers can
            // tell "not applicable" apart from false.
            if (requiredMap && StatusClassifier.isAffirmative(typeValue) && remark != null) {
                boolean flag = false;
                try {
                    // A missing or unreadable boolean at this index is swallowed and becomes
                    // false.
                    flag = remark.getBoolean(index);
                } catch (Exception ignored) {
                }
                isS2Tag = flag;
            } else {
                isS2Tag = null;
            }

            String channelValue = playerNames != null ? playerNames.getString("", index) : null;
            if (channelValue == null) channelValue = "";
            String sceneValue = jsonArray.getString("", index);
            Integer repeatsValue;
            // When the number array is absent, the repeat count is null. When the array exists but
            // has no number at this index, the count is 0.
            if (iIds != null) {
                Number number = iIds.getNumber(index);
                repeatsValue = number == null ? 0 : number.intValue();
            } else {
                repeatsValue = null;
            }
            String cycleValue;
            if (comAlias != null) {
                cycleValue = comAlias.getString(fog.decrypt(new byte[]{}, new byte[]{}), index);
                if (cycleValue == null) {
                    cycleValue = fog.decrypt(new byte[]{}, new byte[]{});
                }
            } else {
                cycleValue = fog.decrypt(new byte[]{}, new byte[]{});
            }
            String versionValue = orderArr != null ? orderArr.getString("", index) : null;
            if (versionValue == null) versionValue = "";
            String directionValue = comBraids != null ? comBraids.getString("", index) : null;
            if (directionValue == null) directionValue = "";
            String styleValue = comPrefixes != null ? comPrefixes.getString("", index) : null;
            if (styleValue == null) styleValue = "";
            // The account value defaults to 0 when its array or its entry is missing.
            long locationVal = 0L;
            if (accountArr != null) {
                Number number = accountArr.getNumber(index);
                if (number != null) {
                    locationVal = number.longValue();
                }
            }

            // The constructor argument order does not follow the order in which the fields were
            // read, so check the QueryRawSegmentView constructor before reordering.
            records.add(new QueryRawSegmentView(channelValue, sceneValue, repeatsValue, cycleValue, typeValue,
                    versionValue, isS2Tag, directionValue, styleValue, locationVal));
        }
        return records;
    }

    // Inserts a pending MediaStore entry, writes the content into it and then publishes it.
    public static boolean writeAnchorFile(Context context, Uri collection, String relativePath, String content) {
        // Holds Boolean.TRUE, Boolean.FALSE or a Failure. The last line maps Failure to false, so
        // the caller only ever gets a plain boolean.
        Object result;
        try {
            ContentValues values = new ContentValues();
            // Every entry gets the same fixed display name. readAnchorTimestamp and
            // syncFirstInstallTime look up that name.
            values.put("_display_name", "trial_install_anchor_v1.txt");
            values.put("mime_type", "text/plain");
            values.put("relative_path", relativePath);
            // Marking the entry pending keeps other apps from seeing a half-written file until the
            // update below clears the flag.
            values.put("is_pending", Integer.valueOf(1));
            ContentResolver resolver = context.getContentResolver();
            // A null Uri means the provider refused the insert. That is reported as false, with no
            // exception.
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                result = Boolean.FALSE;
            } else {
                OutputStream output = resolver.openOutputStream(uri, "");
                if (output == null) {
                    result = Boolean.FALSE;
                } else {
                    try {
                        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
                        output.write(bytes);
                    } catch (Throwable th) {
                        ObjectUtils.closeFinally(output, th);
                        throw th;
                    }
                    output.close();
                    ContentValues done = new ContentValues();
                    // Clearing is_pending only after a successful close publishes the entry with
                    // its full content.
                    done.put("is_pending", Integer.valueOf(0));
                    resolver.update(uri, done, null, null);
                    result = Boolean.TRUE;
                }
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    /**
     * Builds the display result for one cash entry. The total comes from parsing summaryTotal, or
     * from totalCash if that text is not a number. The rebate is rounded with Math.rint, for
     * example 250 × 3 / 100 = 7.5, which rounds to 8.
     */
    public static Outcome buildResult(CashInput candidate) {
        String reward = candidate.winLossTag;
        String endReason = candidate.summaryProfitSuffix;
        String symbol = candidate.summaryProfitStatus;
        String suffix = candidate.summaryProfit;
        String durationText = candidate.summaryWin;
        String monthTotalText = candidate.summaryTotal;
        Integer monthTotal = NumberParser.parseIntOrNull(monthTotalText);
        int totalInt = monthTotal != null ? monthTotal.intValue() : candidate.totalCash;
        int assetId = (int) Math.rint(totalInt * candidate.rebatePercent / 100.0);
        // A recomputed verdict is used only when this suffix test passes, hasDraw is set and the
        // draw text is not blank. Otherwise the candidate's own summary fields are passed through
        // unchanged.
        if (!suffix.equals("") && !suffix.endsWith("")) {
            if (candidate.hasDraw && !TextUtils2.isBlank(durationText)) {
                Integer inventory = NumberParser.parseIntOrNull(durationText);
                int inventoryInt = inventory != null ? inventory.intValue() : 0;
                // Worked example: total 250, draw text "200", rebate 8 gives diff 42, so the
                // verdict is "win". A diff of -5 gives "lose" and 0 gives "flat". Draw text that
                // does not parse counts as 0.
                int diff = totalInt - inventoryInt - assetId;
                ProfitVerdict verdict;
                if (diff > 0) {
                    verdict = new ProfitVerdict(String.valueOf(diff), "win", "");
                } else if (diff < 0) {
                    verdict = new ProfitVerdict(String.valueOf(diff), "lose", "");
                } else {
                    verdict = new ProfitVerdict("0", "flat", "");
                }
                // The verdict's tone fills two slots, the symbol and the reward, where the
                // pass-through results below use two separate candidate fields.
                return new Outcome(monthTotalText, durationText, String.valueOf(assetId), verdict.text, verdict.tone,
                        verdict.suffix, verdict.tone);
            }
            return new Outcome(monthTotalText, durationText, String.valueOf(assetId), suffix, symbol, endReason, reward);
        }
        return new Outcome(monthTotalText, durationText, String.valueOf(assetId), suffix, symbol, endReason, reward);
    }

    /**
     * Unwraps a result produced by the try/Failure pattern. Any non-Failure value passes through
     * silently, and a Failure rethrows its stored exception unchanged, even if it is checked.
     */
    public static void throwIfFailed(Object r) {
        if (r instanceof Failure) {
            throw rethrow(((Failure) r).exception);
        }
    }

    /**
     * Reads a timestamp from a MediaStore entry written by writeAnchorFile. It tries the relative
     * path both with and without a trailing slash, so "Download/App" is queried as "Download/App"
     * and then "Download/App/". The first positive value wins. If nothing is found or every
     * attempt fails, the result is 0.
     */
    public static long readAnchorTimestamp(Context context, Uri collection, String relativePath, String fileName) {
        List paths = relativePath.endsWith("/")
                ? Lists.listOf(new String[]{relativePath, TextUtils2.stripTrailingSlash(relativePath)})
                : Lists.listOf(new String[]{relativePath, relativePath.concat("/")});

        for (Object item : paths) {
            String path = (String) item;
            Object result;
            try {
                ContentResolver resolver = context.getContentResolver();
                String[] projection = {""};
                String[] args = {path, fileName};
                // The first matching row is used. Its column 0, the first projected column, is
                // read as the row id that builds the content Uri.
                Cursor cursor = resolver.query(collection, projection, "relative_path = ? AND _display_name = ?",
                        args, null);
                if (cursor == null) {
                    result = 0L;
                } else {
                    long timestamp;
                    try {
                        if (!cursor.moveToFirst()) {
                            timestamp = 0L;
                        } else {
                            Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                            InputStream input = resolver.openInputStream(uri);
                            if (input == null) {
                                timestamp = 0L;
                            } else {
                                try {
                                    InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
                                    // The whole file is read as UTF-8, trimmed and parsed as a
                                    // long. Text that is not a number gives 0 and moves on to the
                                    // next path form.
                                    String value = RegexMatcher.readText(new BufferedReader(reader, 8192));
                                    Long parsed = NumberParser.parseLongOrNull(TextUtils2.trimBuilder(value).toString());
                                    timestamp = parsed != null ? parsed.longValue() : 0L;
                                } catch (Throwable th) {
                                    ObjectUtils.closeFinally(input, th);
                                    throw th;
                                }
                                input.close();
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the cursor while keeping the original error. The outer catch then
                        // turns that error into a Failure.
                        ObjectUtils.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                    result = timestamp;
                }
            } catch (Throwable th) {
                result = new Failure(th);
            }
            // A query, permission or I/O failure for one path form becomes 0, so the loop still
            // tries the other form.
            Long fallback = 0L;
            if (result instanceof Failure) {
                result = fallback;
            }
            long timestamp = ((Number) result).longValue();
            if (timestamp > 0L) {
                return timestamp;
            }
        }
        return 0L;
    }

    /**
     * Asks the license backend, with the boolean argument set to TRUE, and maps the JSON reply to
     * a QueryResult. Listed strings go into an insertion-ordered set with no duplicates. A false
     * success flag returns the server's error text together with that set. Any throwable returns
     * an error built from the exception message, with a null set.
     */
    public static QueryResult parseLicenseResponse(String baseUrl,
                                                   String packageNameVal,
                                                   String username,
                                                   LicenseBridge secure,
                                                   String imei,
                                                   String lastSeenTime,
                                                   String contextValue) {
        Object result$iv;
        try {
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String merge = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}),
                    new Object[]{baseUrl, packageNameVal, username, Boolean.TRUE, imei, lastSeenTime, contextValue});
            // A malformed reply throws here and is handled by the catch at the end of the method,
            // like a transport error.
            JsonObject jsonObject = new JsonObject(merge);
            JsonArray forbiddenApis = jsonObject.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
            LinkedHashSet warnings = new LinkedHashSet<String>();
            if (forbiddenApis != null) {
                int size = forbiddenApis.items.size();
                for (int i = 0; i < size; i++) {
                    warnings.add(forbiddenApis.getString("", i));
                }
            }
            // The early return on a false flag leaves the try block directly and never reaches the
            // Failure handling below.
            if (!jsonObject.getBoolean(fog.decrypt(new byte[]{-128, 70}, new byte[]{}), false)) {
                String error = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}),
                        fog.decrypt(new byte[]{}, new byte[]{}));
                return new QueryResult(error, warnings, 92);
            }
            // The first field falls back to a string built from baseUrl when the reply does not
            // contain it.
            String copyright = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "" + baseUrl + "");
            String buildTime = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            String linked = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            String versionDesc = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            String logLevel = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
            result$iv = new QueryResult(true, copyright, buildTime, linked, versionDesc, warnings, logLevel);
        } catch (Throwable th) {
            result$iv = new Failure(th);
        }
        Object obj = result$iv;
        Throwable failure = Results.exceptionOrNull(obj);
        if (failure != null) {
            // Builds the error text from the exception message. That message may be null for
            // exceptions created without one.
            String error = CommonUtils.concat("", failure.getMessage());
            obj = new QueryResult(error, null, 124);
        }
        return (QueryResult) obj;
    }

    /**
     * Scales text size in raw pixels, so the result does not depend on the current unit. Min
     * height is scaled only when it is set above 0, and all four paddings go through scaleDimen.
     */
    public static void scaleTextView(TextView textView, float scale) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        if (textView.getMinHeight() > 0) textView.setMinHeight(scaleDimen(textView.getMinHeight(), scale));
        textView.setPadding(scaleDimen(textView.getPaddingLeft(), scale), scaleDimen(textView.getPaddingTop(), scale), scaleDimen(textView.getPaddingRight(), scale), scaleDimen(textView.getPaddingBottom(), scale));
    }

    /**
     * Turns an exclusive upper bound into the inclusive IntRange, so rangeOf(0, 3) covers 0..2.
     * The MIN_VALUE guard stops last - 1 from wrapping around to Integer.MAX_VALUE.
     */
    public static IntRange rangeOf(int first, int last) {
        return last <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(first, last - 1, 1);
    }

    /**
     * Finds the first match of a decoded pattern in the raw text and parses capture group 1 as an
     * int. No match, an empty group or a non-numeric group all give 0, so a real code of 0 looks
     * the same as "not found".
     */
    public static int parseCode(String rawContent) {
        RegexMatch matchResult = RegexMatcher.findMatch(
                CommonUtils.matchDecoded(StringFogDecoder.fogImpl, new byte[]{}, new byte[]{}, rawContent), 0, rawContent);
        if (matchResult != null) {
            String groupValue = (String) ((WrappedList) matchResult.groupValues()).get(1);
            if (groupValue != null) {
                Integer it = NumberParser.parseIntOrNull(groupValue);
                if (it != null) {
                    return it.intValue();
                }
            }
        }
        return 0;
    }

    // Keeps the earliest known install time across preferences, app files and MediaStore copies.
    public static void syncFirstInstallTime(Context context, long firstInstallTime) {
        // Gathers up to five candidate times: the preference, the private file, the app's external
        // files, the Downloads entry and the Documents entry. It writes the smallest positive one
        // back to the preference and the files that differ from it. If no candidate is positive,
        // it uses the firstInstallTime argument.
        android.content.SharedPreferences prefs = getLicensePrefs(context);
        // The shared fallback used whenever a read attempt ends in Failure. A value of 0 means "no
        // time".
        Object noTime = 0L;
        long prefInstallTime = prefs.getLong("first_install_time", 0L);

        Object internalResult;
        try {
            File file = new File(context.getFilesDir(), ".first_install_time");
            long internalValue;
            Long parsed;
            // A missing file or unparsable content gives 0. I/O exceptions become a Failure and
            // are then replaced by 0 below.
            if (file.exists() && (parsed = NumberParser.parseLongOrNull(
                    TextUtils2.trimBuilder(ObjectUtils.readFileText(file, StandardCharsets.UTF_8)).toString())) != null) {
                internalValue = parsed;
            } else {
                internalValue = 0L;
            }
            internalResult = internalValue;
        } catch (Throwable th) {
            internalResult = new Failure(th);
        }

        long internalFileTime = ((Number) (internalResult instanceof Failure ? noTime : internalResult)).longValue();

        Object externalResult;
        try {
            File extRoot = context.getExternalFilesDir(null);
            File appExternalDirV2;
            if (extRoot == null) {
                appExternalDirV2 = null;
            } else {
                appExternalDirV2 = new File(extRoot, "MyApplication_AndroidOnly");
                if (!appExternalDirV2.exists()) {
                    try {
                        // A failed mkdirs is ignored. A missing directory only means the file
                        // checks below see no files and give 0.
                        appExternalDirV2.mkdirs();
                    } catch (Throwable ignored) {
                    }
                }
            }

            long externalValue;
            if (appExternalDirV2 != null) {
                File avFile = new File(appExternalDirV2, "trial_install_anchor_v1.txt");
                long avFileTime;
                Long parsed;
                if (avFile.exists() && (parsed = NumberParser.parseLongOrNull(
                        TextUtils2.trimBuilder(ObjectUtils.readFileText(avFile, StandardCharsets.UTF_8)).toString())) != null) {
                    avFileTime = parsed;
                } else {
                    avFileTime = 0L;
                }

                File legacyFile = new File(appExternalDirV2, ".first_install_time");
                long legacyFileTime;
                Long legacyParsed;
                if (legacyFile.exists() && (legacyParsed = NumberParser.parseLongOrNull(
                        TextUtils2.trimBuilder(ObjectUtils.readFileText(legacyFile, StandardCharsets.UTF_8)).toString())) != null) {
                    legacyFileTime = legacyParsed;
                } else {
                    legacyFileTime = 0L;
                }

                // smallest of the two stored times that passes the sequence filter
                Long[] times = {avFileTime, legacyFileTime};
                // The filtered array holds the new anchor file's time and the older file's time.
                // Which values are kept depends on SequencePredicate(3). An empty result gives 0.
                Sequence sequence = ArraysKt.asSequence(times);
                SequencePredicate predicate = new SequencePredicate(3);
                Sequence filtered = new FilteringSequence(sequence, true, predicate);
                Iterator iterator = filtered.iterator();
                Comparable smallest;
                if (!iterator.hasNext()) {
                    smallest = null;
                } else {
                    smallest = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable next = (Comparable) iterator.next();
                        if (smallest.compareTo(next) > 0) {
                            smallest = next;
                        }
                    }
                }
                Long minTime = (Long) smallest;
                externalValue = minTime != null ? minTime : 0L;
            } else {
                externalValue = 0L;
            }
            externalResult = externalValue;
        } catch (Throwable th) {
            externalResult = new Failure(th);
        }

        long externalFileTime = ((Number) (!(externalResult instanceof Failure) ? externalResult : noTime)).longValue();
        long downloadsAnchorTime = 0L;
        long documentsAnchorTime = 0L;
        // Shared MediaStore collections are checked only on API 29 and above. On older versions
        // both values stay 0. For each collection, a second file name is tried only when the first
        // name gives no positive time.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri downloadsCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            downloadsAnchorTime = readAnchorTimestamp(context, downloadsCollection, "Download/MyApplication_AndroidOnly", "trial_install_anchor_v1.txt");
            if (downloadsAnchorTime <= 0L) {
                Uri downloadsCollection2 = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                downloadsAnchorTime = readAnchorTimestamp(context, downloadsCollection2, "Download/MyApplication_AndroidOnly", "license_first_install_time.txt");
            }

            Uri documentsCollection = MediaStore.Files.getContentUri("external");
            documentsAnchorTime = readAnchorTimestamp(context, documentsCollection, "Documents/MyApplication_AndroidOnly", "trial_install_anchor_v1.txt");
            if (documentsAnchorTime <= 0L) {
                Uri documentsCollection2 = MediaStore.Files.getContentUri("external");
                documentsAnchorTime = readAnchorTimestamp(context, documentsCollection2, "Documents/MyApplication_AndroidOnly", "license_first_install_time_media.txt");
            }
        }

        // Sets the reinstall marker when both the preference and the private file are empty but
        // any external or MediaStore copy still holds a time. It is only ever set to true here and
        // never cleared.
        if (prefInstallTime == 0L && internalFileTime == 0L && (externalFileTime > 0L || downloadsAnchorTime > 0L || documentsAnchorTime > 0L)) {
            prefs.edit().putBoolean("reinstall_mark_v1", true).apply();
        }

        // The set drops duplicate times, and only positive values are added. Example: preference
        // 0, private file 0, Downloads 1000, Documents 900 gives a preserved time of 900 and also
        // sets the reinstall marker above.
        SetBuilder preservedCandidates = Lists.newSetBuilder();
        if (prefInstallTime > 0L) preservedCandidates.add(Long.valueOf(prefInstallTime));
        if (internalFileTime > 0L) preservedCandidates.add(Long.valueOf(internalFileTime));
        if (externalFileTime > 0L) preservedCandidates.add(Long.valueOf(externalFileTime));
        if (downloadsAnchorTime > 0L) preservedCandidates.add(Long.valueOf(downloadsAnchorTime));
        if (documentsAnchorTime > 0L) preservedCandidates.add(Long.valueOf(documentsAnchorTime));

        Long minCandidate = (Long) ListOps.minOrNull(Lists.build(preservedCandidates));
        long preservedTime = minCandidate != null ? minCandidate.longValue() : firstInstallTime;
        // Each store is rewritten only when its value differs from the preserved time, which
        // avoids repeated writes on every call.
        if (prefInstallTime != preservedTime) prefs.edit().putLong("first_install_time", preservedTime).apply();

        if (internalFileTime != preservedTime) {
            try {
                File internalFile2 = new File(context.getFilesDir(), ".first_install_time");
                // A failed write to the private file is ignored. The preference already holds the
                // preserved value.
                ObjectUtils.writeFileText(internalFile2, String.valueOf(preservedTime), StandardCharsets.UTF_8);
            } catch (Throwable ignored) {
            }
        }

        if (externalFileTime != preservedTime) {
            File appExternalDirV3 = null;
            try {
                File root = context.getExternalFilesDir(null);
                if (root != null) {
                    appExternalDirV3 = new File(root, "MyApplication_AndroidOnly");
                    if (!appExternalDirV3.exists()) {
                        try {
                            appExternalDirV3.mkdirs();
                        } catch (Throwable ignored) {
                        }
                    }
                }

                if (appExternalDirV3 != null) {
                    File file = new File(appExternalDirV3, "trial_install_anchor_v1.txt");
                    // The external copy is always written under the anchor name, even when the
                    // value was found under the older name.
                    ObjectUtils.writeFileText(file, String.valueOf(preservedTime), StandardCharsets.UTF_8);
                }
            } catch (Throwable ignored) {
            }
        }

        // MediaStore entries are written at most once per preference set. The attempted flag is
        // saved even when both writes fail, and the success flag records whether either one
        // worked. On API below 29, success stays false.
        if (!prefs.getBoolean("external_install_sync_attempted", false)) {
            boolean syncSuccess = false;
            if (Build.VERSION.SDK_INT >= 29) {
                String content = String.valueOf(preservedTime);
                Uri downloadsCollection3 = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                // Both writes are always run; neither depends on the other's result. Each call
                // inserts a new entry and does not update an existing one, so the once-only guard
                // above limits how many entries are created.
                boolean downloadsWrite = writeAnchorFile(context, downloadsCollection3, "Download/MyApplication_AndroidOnly", content);
                Uri documentsCollection3 = MediaStore.Files.getContentUri("external");
                boolean documentsWrite = writeAnchorFile(context, documentsCollection3, "Documents/MyApplication_AndroidOnly", content);
                syncSuccess = downloadsWrite || documentsWrite;
            }

            prefs.edit().putBoolean("external_install_sync_attempted", true).putBoolean("external_install_sync_succeeded", syncSuccess).apply();
        }
    }

    /**
     * Same request as parseLicenseResponse but with the boolean argument set to FALSE, and it maps
     * to DrawSavePrecheckResult. A true success flag returns the full field set. Otherwise the
     * reply's prompt flag and error text are returned. A throwable gives false with the exception
     * message and a null user set.
     */
    public static DrawSavePrecheckResult parseTrialResponse(String baseUrl,
                                                            String packageNameVal,
                                                            String username,
                                                            LicenseBridge secure,
                                                            String imei,
                                                            String lastSeenTime,
                                                            String contextValue) {
        Object result;
        try {
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String merge = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}),
                    new Object[]{baseUrl, packageNameVal, username, Boolean.FALSE, imei, lastSeenTime, contextValue});
            JsonObject jsonObject = new JsonObject(merge);
            JsonArray forbiddenApis = jsonObject.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
            LinkedHashSet invalidownUsers = new LinkedHashSet<String>();
            if (forbiddenApis != null) {
                int size = forbiddenApis.items.size();
                for (int i = 0; i < size; i++) {
                    invalidownUsers.add(forbiddenApis.getString("", i));
                }
            }

            // The field reads and their fallbacks here match the success branch of
            // parseLicenseResponse.
            if (jsonObject.getBoolean(fog.decrypt(new byte[]{123, 2}, new byte[]{}), false)) {
                String copyright = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "" + baseUrl + "");
                String buildTime = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                String linked = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                String versionDesc = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                String logLevel = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                return new DrawSavePrecheckResult(true, false, copyright, buildTime, linked, versionDesc, invalidownUsers, logLevel);
            }

            boolean promptValue = jsonObject.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
            String errorValue = jsonObject.getString(fog.decrypt(new byte[]{}, new byte[]{}),
                    fog.decrypt(new byte[]{}, new byte[]{}));
            // Unlike the thrown-error path below, this keeps the collected user set and takes the
            // prompt flag from the reply.
            result = new DrawSavePrecheckResult(promptValue, errorValue, invalidownUsers, 184);
        } catch (Throwable th) {
            result = new Failure(th);
        }

        Throwable failure = Results.exceptionOrNull(result);
        if (failure != null) {
            String error = CommonUtils.concat("", failure.getMessage());
            result = new DrawSavePrecheckResult(false, error, null, 248);
        }
        return (DrawSavePrecheckResult) result;
    }

    /**
     * Builds the summary JSON for a draw save from the saved entries, which give the total and the
     * text snapshot, and the added entries, which give the count and a merged JSON string. The
     * JsonObject.put calls here pass the value first and the key second.
     */
    public static JsonObject buildDrawSummary(ArrayList savedEntries,
                                              List addedEntries,
                                              double usdRate,
                                              String usdSymbol) {
        int totalAmount = 0;
        for (Object element : savedEntries) {
            // Plain int addition with no overflow check, unlike the added count below.
            totalAmount += ((EntryDraft) element).totalCash;
        }

        ArrayList entrySnapshots = new ArrayList(CollectionUtils.sizeOrDefault(savedEntries, 10));
        for (Object item : savedEntries) {
            // Sanitized display texts are collected first. Empty results are then removed, so
            // entries with no text add no blank sections.
            CommonUtils.addSanitized(((EntryDraft) item).displayText, entrySnapshots);
        }

        ArrayList entrySnapshotsNonBlank = new ArrayList();
        for (Object item : entrySnapshots) {
            if (((String) item).length() > 0) {
                entrySnapshotsNonBlank.add(item);
            }
        }

        // Non-empty snapshots are joined with a blank line between them. If the join is blank, the
        // raw display text of the last saved entry is used, or "" when there is no entry.
        String entrySnapshot = ListOps.joinToString(entrySnapshotsNonBlank, "\n\n", null, 62);
        if (TextUtils2.isBlank(entrySnapshot)) {
            EntryDraft latest = savedEntries.isEmpty() ? null : (EntryDraft) savedEntries.get(savedEntries.size() - 1);
            entrySnapshot = latest != null ? latest.displayText : null;
            if (entrySnapshot == null) entrySnapshot = "";
        }

        String addedEntriesText = PromptBuilder.joinEntries(addedEntries);
        JsonObject entryJson = Lists.parseJson(entrySnapshot, usdSymbol);
        // Rounds with Math.rint, for example 1234 × 7 / 100 = 86.38, which gives 86. The rate is
        // treated as a percentage, as with the rebate in buildResult.
        int usdAmount = (int) Math.rint(totalAmount * usdRate / 100.0);
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonObject brief = new JsonObject();
        brief.put(String.valueOf(totalAmount), fog.decrypt(new byte[]{}, new byte[]{}));
        brief.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        brief.put(String.valueOf(usdAmount), fog.decrypt(new byte[]{}, new byte[]{}));
        brief.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        brief.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        brief.put("", fog.decrypt(new byte[]{}, new byte[]{}));
        JsonObject payload = new JsonObject();
        payload.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        payload.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        payload.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        String addedCountKey = fog.decrypt(new byte[]{}, new byte[]{});
        int addedCount = 0;
        for (Object item : addedEntries) {
            String value = ((EntryRecord) item).entryStatus;
            // Counts added entries with an affirmative status. The pre-increment wraps to a
            // negative number only after Integer.MAX_VALUE matches, and that case throws.
            if (StatusClassifier.isAffirmative(value) && ++addedCount < 0) {
                Lists.throwCountOverflow();
            }
        }
        payload.putInt(addedCountKey, addedCount);
        payload.putInt(fog.decrypt(new byte[]{}, new byte[]{}), totalAmount);
        payload.put(entrySnapshot, fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(addedEntriesText, fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray entryArr = entryJson.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        // Missing arrays in the parsed snapshot are replaced with empty JsonArrays, so the payload
        // always holds an array under these keys.
        payload.put(entryArr != null ? entryArr : new JsonArray(), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(entryJson.getString(fog.decrypt(new byte[]{}, new byte[]{}), entrySnapshot), fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray scoreArr = entryJson.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(scoreArr != null ? scoreArr : new JsonArray(), fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray reversedScoreArr = entryJson.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(reversedScoreArr != null ? reversedScoreArr : new JsonArray(), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(entryJson.getString(fog.decrypt(new byte[]{}, new byte[]{}), usdSymbol), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{})), fog.decrypt(new byte[]{}, new byte[]{}));
        payload.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        // Nests the table object built by buildSummary from the same brief.
        payload.put(buildSummary(brief), fog.decrypt(new byte[]{}, new byte[]{}));

        EntryRecord first = (EntryRecord) ListOps.firstOrNull(addedEntries);
        String scoreStart = first != null ? first.recordDate : null;
        if (scoreStart == null) scoreStart = "";
        EntryRecord last = (EntryRecord) ListOps.firstOrNull(addedEntries);
        String scoreEnd = last != null ? last.customerName : null;
        if (scoreEnd == null) scoreEnd = "";
        Map noEntries = MapsKt.emptyMap();
        // The result maps are loaded only when both values taken from the added entries are
        // non-empty. Otherwise the shared empty map is used.
        Map finalMap = scoreStart.length() > 0 && scoreEnd.length() > 0 ? RegexMatcher.loadFinalResults(scoreStart, scoreEnd) : noEntries;
        Map normalMap = scoreStart.length() > 0 && scoreEnd.length() > 0 ? RegexMatcher.loadNormalResults(scoreStart, scoreEnd) : noEntries;

        String jsonStr = JsonArrayCodec.buildJsonString(addedEntries, noEntries, noEntries, new JsonObject(), finalMap, normalMap);
        // The generated string is merged into the payload only when it is a non-empty JSON array.
        // Otherwise the payload is returned as it is.
        if (JsonArrayCodec.isJsonArrayNonEmpty(jsonStr)) {
            JsonArrayCodec.parseInto(jsonStr, payload);
        }
        return payload;
    }

    public static void saveLastSeenTime(Context context, long lastSeenTime) {
        android.content.SharedPreferences prefs = getLicensePrefs(context);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putLong("last_seen_time", lastSeenTime).apply();
    }

    /**
     * Joins sections with headings. The first line is added without a heading, and every later
     * line i gets a heading for number i + 1 on its own line. For example, ["a","b"] gives "a",
     * newline, the heading for 2, newline, "b". A single line is returned unchanged.
     */
    public static String joinLines(ArrayList lines) {
        if (lines.isEmpty()) return "";
        if (lines.size() == 1) return (String) lines.get(0);
        StringBuilder sb = new StringBuilder((String) lines.get(0));
        int size = lines.size();
        for (int i = 1; i < size; i++) {
            sb.append("\n");
            sb.append(SectionTextUtils.formatHeading(i + 1));
            sb.append("\n");
            sb.append((String) lines.get(i));
        }

        return sb.toString();
    }

    /**
     * Builds a fixed table layout: an outer array of two rows, each row holding two objects, with
     * cell values taken from the brief and the customer and duration fields placed in the second
     * row's last cell.
     */
    public static JsonObject buildSummary(JsonObject brief) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        String customer = brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        String duration = brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray equalRows = new JsonArray();
        JsonArray equalRow = new JsonArray();
        JsonObject inside = new JsonObject();
        inside.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        inside.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        equalRow.put(inside);
        JsonObject outside = new JsonObject();
        outside.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        outside.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        equalRow.put(outside);
        equalRows.put(equalRow);
        JsonArray changeRow = new JsonArray();
        JsonObject change0 = new JsonObject();
        change0.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        change0.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        changeRow.put(change0);
        JsonObject change1 = new JsonObject();
        change1.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        change1.put(customer, fog.decrypt(new byte[]{}, new byte[]{}));
        change1.put(duration, fog.decrypt(new byte[]{}, new byte[]{}));
        change1.put(brief.getString(fog.decrypt(new byte[]{}, new byte[]{}), ""), fog.decrypt(new byte[]{}, new byte[]{}));
        changeRow.put(change1);
        equalRows.put(changeRow);
        JsonObject summary = new JsonObject();
        summary.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        summary.put(equalRows, fog.decrypt(new byte[]{}, new byte[]{}));
        return summary;
    }

    public static String encodeText(String text) {
        return SectionTextUtils.normalizeSectionText(text);
    }

    public static int maxOf(int a, int b) {
        return Math.max(a, b);
    }

    /**
     * Returns min when value is below it and max when value is above it. For example, 12 in 0..10
     * gives 10. A range with min greater than max is rejected with an exception, and min equal to
     * max always gives that single value.
     */
    public static int coerceInRange(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Loads settings through a no-argument dispatch. A false flag returns the default object, and
     * missing nested objects are replaced with empty ones so the reads below fall back to their
     * defaults: 8, true, true and false. Any throwable, including malformed JSON, also gives the
     * default object.
     */
    public static SettingsBundleDefaults parseStatus(LicenseBridge secure) {
        Object result$iv;
        try {
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String dispatch = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}), new Object[0]);
            JsonObject jsonObject = new JsonObject(dispatch);
            if (!jsonObject.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false)) {
                return new SettingsBundleDefaults();
            }
            JsonObject bot_data = jsonObject.getObject(fog.decrypt(new byte[]{}, new byte[]{}));
            if (bot_data == null) {
                bot_data = new JsonObject();
            }

            JsonObject settings = jsonObject.getObject(fog.decrypt(new byte[]{}, new byte[]{}));
            if (settings == null) {
                settings = new JsonObject();
            }

            int inquiryRatePriority = settings.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 8);
            boolean showTodaySurplusAmount = settings.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
            boolean showTodayTotals = settings.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
            boolean showTotalProfitsAndLosses = settings.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);

            result$iv = new SettingsBundleDefaults(bot_data, inquiryRatePriority, showTodaySurplusAmount, showTodayTotals, showTotalProfitsAndLosses);
        } catch (Throwable th) {
            result$iv = new Failure(th);
        }

        SettingsBundleDefaults fallback = new SettingsBundleDefaults();
        return (SettingsBundleDefaults) (result$iv instanceof Failure ? fallback : result$iv);
    }

    // Uses Trace.isEnabled when available, otherwise asks Trace.isTagEnabled for the app tag via reflection.
    public static boolean isTraceEnabled() {
        // Until reflection has filled the cached method, the public Trace.isEnabled is tried
        // first. On releases without it, the Error is caught and control falls through to the
        // reflective path.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
        }
        boolean enabled;
        try {
            if (isTagEnabledMethod == null) {
                // The tag and the method are looked up once and cached in the static fields. Later
                // calls skip the lookup and also skip the public API above.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is unwrapped and rethrown. Lookup or
            // access failures, such as a missing field or method, just report tracing as disabled.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            enabled = false;
        }
        return enabled;
    }

    public static ArrayList splitSections(String text) {
        return SectionTextUtils.splitSections(text);
    }

    /**
     * Rounds to the nearest half and clamps to -5..5. For example, 2.3 gives 2.5, 1.74 gives 1.5
     * and 7.2 gives 5. Whole results are printed as integers, so -0.2 gives "0". Halves are
     * formatted with Locale.US so the decimal separator does not change with the device locale.
     */
    public static String formatHalfStep(double value) {
        // Math.rint breaks ties to the even number, so 1.25 doubles to 2.5, rounds to 2.0 and
        // gives 1.0.
        double rounded = clampToFive(Math.rint(value * 2.0) / 2.0);
        if (rounded % 1.0 == 0.0) {
            return String.valueOf((int) rounded);
        }
        return String.format(Locale.US, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), rounded);
    }

    public static void scaleViewTree(View view, float scale) {
        // A scale of exactly 1 returns at once, without visiting the subtree.
        if (scale != 1.0F) {
            // Button and EditText are both TextView subclasses, so all three branches run the same
            // scaling.
            if (view instanceof Button) {
                scaleTextView((TextView) view, scale);
            } else if (view instanceof EditText) {
                scaleTextView((TextView) view, scale);
            } else if (view instanceof TextView) {
                scaleTextView((TextView) view, scale);
            } else if (view instanceof TableLayout) {
                TableLayout layout = (TableLayout) view;
                // TableLayout is not scaled itself. Its columns are set to shrink and stretch so
                // the scaled children fit the width.
                layout.setShrinkAllColumns(true);
                layout.setStretchAllColumns(true);
            }
            // Runs for every ViewGroup, including a TableLayout, so nested text views at any depth
            // are scaled too.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    scaleViewTree(group.getChildAt(i), scale);
                }
            }
        }
    }

    public static int scaleDimen(int size, float scale) {
        // Zero and negative sizes are returned unchanged, which keeps special layout values
        // intact. Positive sizes are truncated but never drop below 1. For example, 3 × 0.2 gives
        // 1 and 10 × 1.25 gives 12.
        if (size <= 0) {
            return size;
        }
        return Math.max(1, (int) (size * scale));
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast is not checked at runtime, so any Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write "throw
        // rethrow(...)"; the method never returns normally.
        throw (T) thrown;
    }
}
