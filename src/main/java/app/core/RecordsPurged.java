package app.core;

// Event: records before the retention date were deleted.
public final class RecordsPurged {
    public static final RecordsPurged INSTANCE = new RecordsPurged();
}
