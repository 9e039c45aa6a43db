package app.core;

import java.util.ArrayList;
import java.util.List;

// The query editor's summary after a save (PromptBuilder.buildEditorSummary): the saved drafts' count, their
// total cash and their display texts, with the page's win mark token, under the keys of the query page's JSON
// (RegexMatcher.buildSummaryJson). The editor's own keys were hidden strings.
public final class EditorSummaryBuilder {
    private EditorSummaryBuilder() {
    }

    public static JsonObject build(List drafts, List entries, double rebatePercent, String winMarkToken) {
        int totalCash = 0;
        ArrayList texts = new ArrayList();
        for (Object item : drafts) {
            EntryDraft draft = (EntryDraft) item;
            totalCash += draft.totalCash;
            if (!TextUtils2.isBlank(draft.displayText)) {
                texts.add(TextUtils2.trim(draft.displayText).toString());
            }
        }
        JsonObject summary = new JsonObject();
        summary.putInt("count", drafts.size());
        summary.putInt("total_cash", totalCash);
        summary.put(ListOps.joinToString(texts, "\n\n", null, 62), "display_text");
        summary.put(winMarkToken, "win_mark_token");
        return summary;
    }
}
