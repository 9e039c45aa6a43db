package app.core;

import java.util.UUID;

// One row of the batch-import dialog: its id, the customer's name line (text), the bets (body), its
// status and the status's message.
public final class ClipItem {
    public final String id;
    public final String text;
    public final String body;
    public final AccessLevel status;
    public final String message;

    public ClipItem(String id, String text, String body, AccessLevel status, String message) {
        this.id = id;
        this.text = text;
        this.body = body;
        this.status = status;
        this.message = message;
    }

    // Kotlin's default-argument constructor: a set bit of mask takes the default of that parameter (bit 0 the
    // id, a new one; bits 1-4 text, body, status, message).
    public ClipItem(String text, String body, AccessLevel status, String message, int mask) {
        this(UUID.randomUUID().toString(), (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : body,
                (mask & 8) != 0 ? AccessLevel.NONE : status, (mask & 16) != 0 ? "" : message);
    }

    // Kotlin's copy$default: a set bit of mask keeps the item's own value (bits as in the constructor; the
    // remaining parameters have no field here).
    public static ClipItem copy(ClipItem item, String text, String body, AccessLevel status, String message,
                                long unusedLong, Object unused1, Object unused2, Object unused3, int mask) {
        return new ClipItem(item.id, (mask & 2) != 0 ? item.text : text, (mask & 4) != 0 ? item.body : body,
                (mask & 8) != 0 ? item.status : status, (mask & 16) != 0 ? item.message : message);
    }
}
