package app.core;

// Reads a bridge reply into an ApiResponse; a reply that is not JSON reads as a failure with no message.
// The reply's keys were hidden strings and stand as the code hides them.
public final class CharUtil {
    public static ApiResponse parse(String reply) {
        JsonObject json;
        try {
            json = new JsonObject(reply == null ? "" : reply);
        } catch (IllegalArgumentException notJson) {
            return new ApiResponse(false, false, "", "");
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return new ApiResponse(json.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), false),
                json.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), false),
                json.optString(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), ""),
                json.optString(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), ""));
    }
}
