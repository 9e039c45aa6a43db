package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// The clipboard rules of the batch import and the helpers on its BatchState. The app's word lists were hidden
// strings and are lost, so `patterns` (the words that are no customer name) is empty.
public final class TextRules {
    public static final Set patterns = new LinkedHashSet();

    // A line the import drops.
    public static boolean isIgnored(String line) {
        return patterns.contains(TextUtils2.trim(line).toString());
    }

    // The lines without leading and trailing blank lines, each run of blank lines kept as one.
    public static ArrayList collapseBlankLines(List lines) {
        ArrayList result = new ArrayList();
        for (Object line : lines) {
            boolean blank = TextUtils2.isBlank((String) line);
            if (blank && (result.isEmpty() || TextUtils2.isBlank((String) result.get(result.size() - 1)))) {
                continue;
            }
            result.add(line);
        }
        if (!result.isEmpty() && TextUtils2.isBlank((String) result.get(result.size() - 1))) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    // The text without the lines the import drops.
    public static String removeFiltered(String text) {
        ArrayList kept = new ArrayList();
        for (Object line : TextUtils2.lines(text)) {
            if (!isIgnored((String) line)) {
                kept.add(line);
            }
        }
        return ListOps.join(kept, "\n", null, 62);
    }

    // The bets of a block: its text without dropped lines, trimmed.
    public static String parseResult(String text) {
        return TextUtils2.trim(removeFiltered(text)).toString();
    }

    // The name in a name line: the part before its first colon (half or full width), trimmed.
    public static String extractKeyword(String line) {
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == ':' || c == '\uff1a') {
                return TextUtils2.trim(line.substring(0, i)).toString();
            }
        }
        return TextUtils2.trim(line).toString();
    }

    // The distinct non-empty trimmed lines of a text (null: none).
    public static List splitDistinct(String text) {
        LinkedHashSet result = new LinkedHashSet();
        if (text != null) {
            for (Object line : TextUtils2.lines(text)) {
                String trimmed = TextUtils2.trim((String) line).toString();
                if (trimmed.length() > 0) {
                    result.add(trimmed);
                }
            }
        }
        return new ArrayList(result);
    }

    // The row to act on: the selected one, else the first; null when there are none.
    public static ClipItem findPrimary(BatchState state) {
        for (Object row : state.rows) {
            if (ObjectUtils.equal(((ClipItem) row).id, state.selectedRowId)) {
                return (ClipItem) row;
            }
        }
        return state.rows.isEmpty() ? null : (ClipItem) state.rows.get(0);
    }

    // The state with the row of the given id set to status and message.
    public static BatchState withStatusFor(BatchState state, String id, AccessLevel status, String message) {
        ArrayList rows = new ArrayList(state.rows.size());
        for (Object row : state.rows) {
            ClipItem item = (ClipItem) row;
            rows.add(ObjectUtils.equal(item.id, id) ? ClipItem.copy(item, null, null, status, message, 0L, null, null, null, 487) : item);
        }
        return BatchState.copy(state, rows, null, null, 6);
    }

    // Whether the batch holds anything worth keeping as a draft.
    public static boolean hasNonDefaultStatus(BatchState state) {
        return !state.rows.isEmpty();
    }

    // input_flow's arguments for one edited line (InputFlowTask, as Registry.buildArgs): options, command, text, an
    // empty second text, record date, customer, the platform (blank: CommandDispatcher takes "manual") and the id
    // of the entry the line replaces.
    public static String[] buildArgs(String options, String command, String text, String left, String date, String name, long entryId) {
        return new String[]{options, command, text, left, date, name, "", String.valueOf(entryId)};
    }
}
