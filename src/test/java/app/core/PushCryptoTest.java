package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

// PushCrypto's local work (nothing calls it in the app; its network calls are not made here):
// HKDF-SHA256, AES-GCM decryption, and the bencode reading of a torrent's info.
public class PushCryptoTest {
    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    // RFC 5869, test case 1
    @Test
    public void hkdfDerivesTheRfcKey() throws Exception {
        byte[] okm = PushCrypto.hkdfSha256(hex("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"),
                hex("000102030405060708090a0b0c"), hex("f0f1f2f3f4f5f6f7f8f9"), 42);
        assertArrayEquals(hex("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865"), okm);
    }

    // a message sealed with a key derived as the app derives it opens again; a changed byte or key gives null
    @Test
    public void aesGcmOpensWhatWasSealedAndRefusesATamperedText() throws Exception {
        byte[] key = PushCrypto.hkdfSha256("secret".getBytes(StandardCharsets.UTF_8), new byte[16], PushCrypto.authInfo, 16);
        byte[] iv = PushCrypto.hkdfSha256("secret".getBytes(StandardCharsets.UTF_8), new byte[16], PushCrypto.nonceHeader, 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal("{\"room\":\"r1\"}".getBytes(StandardCharsets.UTF_8));

        byte[] opened = PushCrypto.aesGcmDecrypt(key, iv, sealed);
        assertEquals("{\"room\":\"r1\"}", new String(opened, StandardCharsets.UTF_8));
        assertEquals("r1", PushCrypto.parseJsonObject(opened).getString("room", ""));

        byte[] tampered = sealed.clone();
        tampered[0] ^= 1;
        assertNull(PushCrypto.aesGcmDecrypt(key, iv, tampered));
        assertNull(PushCrypto.aesGcmDecrypt(new byte[16], iv, sealed));
    }

    // the info dictionary is found under "info"; a broken text reads as nothing
    @Test
    public void bencodeTorrentInfo() {
        byte[] data = "d8:announce3:url4:infod6:lengthi1048576e4:name1:a12:piece lengthi16384eee"
                .getBytes(StandardCharsets.US_ASCII);
        Object value = new BencodeReader(data).readValue();
        assertEquals("url", ((Map) value).get("announce"));
        TorrentInfo info = PushCrypto.parseTorrentInfo(value);
        assertEquals(1048576L, info.length);
        assertEquals(16384L, info.pieceLength);

        assertNull(new BencodeReader("d6:lengthi12".getBytes(StandardCharsets.US_ASCII)).readValue());
        assertNull(PushCrypto.parseTorrentInfo(new BencodeReader("d4:name1:ae".getBytes(StandardCharsets.US_ASCII)).readValue()));
    }
}
