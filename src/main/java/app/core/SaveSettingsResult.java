/*
 * Immutable outcome of a settings save, a success flag and a message, compared by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** 保存设置的结果。 */
public final class SaveSettingsResult {

    public final boolean ok;
    public final String message;

    public SaveSettingsResult(String message, boolean ok) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.ok = ok;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveSettingsResult)) return false;
        SaveSettingsResult result = (SaveSettingsResult) other;
        // message is compared with Intrinsics.areEqual, which treats two nulls as equal.
        return ok == result.ok && Intrinsics.areEqual(message, result.message);
    }

    @Override
    public final int hashCode() {
        // Example: ok true gives 1231 * 31 = 38161 before message's hash is added; ok false starts
        // from 1237 * 31 = 38347.
        var hash = (Boolean.hashCode(ok) * 31);
        hash += message.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "SaveSettingsResult(ok=" + ok + ", message=" + message + ")";
    }

}
