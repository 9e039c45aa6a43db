/*
 * Runs one of two background jobs for the activity, chosen by the kind each constructor sets, and
 * reports back through runOnUiThread. Kind 0 sends raw content through activity.etNameQuery on the
 * "input_flow" flow and posts either a message task or an error task. Kind 1 compares edited lines
 * with old records by position, resubmits only the changed lines and stops at the first failure,
 * then posts a callback task with the result text. The payload, metadata and callback fields hold
 * different types per kind, so the casts in run rely on kind matching the constructor used.
 */
package app.core;

import com.example.myapplication.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import kotlin.Result.Failure;

public final class InputFlowTask implements Runnable {
    public final MainActivity activity;
    public final String batchId;
    public final String operator;
    /**
     * Loosely typed so both kinds can share these fields; run casts them by kind.
     */
    public final Serializable payload;
    public final Serializable metadata;
    public final Object callback;
    // 0: submit raw input, 1: resubmit edited lines
    public final int kind;

    /**
     * Kind 1: payload holds the edited lines, metadata the old records, callback an
     * ActionCallback.
     */
    public InputFlowTask(ArrayList<String> normalizedLines, ArrayList<QueryRawSegmentView> oldRecords, MainActivity activity, String batchId, String operator, ActionCallback callback) {
        kind = 1;
        this.payload = normalizedLines;
        this.metadata = oldRecords;
        this.activity = activity;
        this.batchId = batchId;
        this.operator = operator;
        this.callback = callback;
    }
    /**
     * Kind 0: metadata holds the tag and the callback field holds the remark override string, not
     * a callback.
     */
    public InputFlowTask(MainActivity activity, String batchId, String operator, String rawContent, String tag, String remarkOverride) {
        kind = 0;
        this.activity = activity;
        this.batchId = batchId;
        this.operator = operator;
        this.payload = rawContent;
        this.metadata = tag;
        this.callback = remarkOverride;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                Object rawFlowResult;
                try {
                    // Any Throwable is wrapped as Failure, so the result is either the returned
                    // String or a Failure.
                    rawFlowResult = activity.etNameQuery("input_flow", batchId, operator, (String) payload, "", (String) metadata, (String) callback);
                } catch (Throwable inputFlowError) {
                    rawFlowResult = new Failure(inputFlowError);
                }
                // A null here means success, and only then is the result cast to String.
                Throwable inputFlowFailure = Results.exceptionOrNull(rawFlowResult);
                if (inputFlowFailure == null) {
                    activity.runOnUiThread(new UiMessageTask(activity, (String) rawFlowResult, 2));
                } else {
                    activity.runOnUiThread(new UiErrorTask(activity, 3, inputFlowFailure));
                }
            }
            case 1 -> {
                ArrayList<String> normalizedLines = (ArrayList<String>) payload;
                ArrayList<QueryRawSegmentView> oldRecords = (ArrayList<QueryRawSegmentView>) metadata;
                ActionCallback callback = (ActionCallback) this.callback;
                int index = 0;
                int limit = normalizedLines.size();
                String resultText = "";
                // Line i is matched to old record i, and getOrNull gives null when the old list is
                // shorter.
                while (index < limit) {
                    String normalizedLine = TextUtils2.trim(normalizedLines.get(index)).toString();
                    QueryRawSegmentView existing = ListOps.getOrNull(index, oldRecords);
                    String oldValue = null;
                    if ((existing != null ? existing.content : null) != null) {
                        String selfValue = existing.content;
                        oldValue = TextUtils2.trim(selfValue).toString();
                    }
                    // A missing record or content compares as "", so a blank line with no record
                    // counts as unchanged.
                    if (oldValue == null) {
                        oldValue = "";
                    }
                    // Unchanged lines are skipped without any request.
                    if (!ObjectUtils.areEqual(normalizedLine, oldValue)) {
                        // Empty lines and the listed marker strings are rejected, which ends the
                        // loop with an error text.
                        if (!normalizedLine.isEmpty()
                                && !normalizedLine.equals("批量录入失败待处理")
                                && !normalizedLine.equals("【错误原单】")
                                && !normalizedLine.startsWith("【错误原单】")) {
                            QueryRawSegmentView resolvedItem = ListOps.getOrNull(index, oldRecords);
                            long targetRecordId = resolvedItem != null ? resolvedItem.entryId : 0L;
                            // A line beyond the old list gets id 0, so adding new lines here
                            // fails.
                            if (targetRecordId <= 0L) {
                                resultText = "修改失败";
                                break;
                            }
                            Set patternSet = TextRules.patterns;
                            String[] argv = TextRules.buildArgs("", "SUBMIT_RAW", normalizedLine, "", batchId, operator, targetRecordId);
                            ApiResponse submitFeedback = CharUtil.parse(activity.etNameQuery("input_flow", Arrays.copyOf(argv, argv.length)));
                            // Success needs ok, finished and code INPUT_SUCCESS all at once.
                            if (!submitFeedback.ok || !submitFeedback.finished || !ObjectUtils.areEqual(submitFeedback.code, "INPUT_SUCCESS")) {
                                resultText = submitFeedback.message;
                                // A blank server message falls back to the generic failure text.
                                if (TextUtils2.isBlank(resultText)) {
                                    resultText = "修改失败";
                                }
                                break;
                            }
                        } else {
                            resultText = "不能把占位标签写入统计";
                            break;
                        }
                    }
                    index++;
                }
                // An empty resultText means every changed line was accepted; lines sent before a
                // failure stay submitted.
                activity.runOnUiThread(new UiCallbackTask(activity, callback, resultText, 3));
            }
        }
    }
}
