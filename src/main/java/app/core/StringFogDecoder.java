package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public abstract class StringFogDecoder {
    public static final StringFogImpl fogImpl = new StringFogImpl();

    // Decrypts a string that was encrypted at build time.
    public static String decode(byte[] data, byte[] key) {
        return fogImpl.decrypt(data, key);
    }
}
