package app.core;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

/**
 * Encryption, HTTP and decoding helpers.
 */
public abstract class PushCrypto {

    public static final byte[] authInfo;
    public static final byte[] metadataInfo;
    public static final byte[] aes128gcmHeader;
    public static final byte[] nonceHeader;

    static {
        Charset ascii = Charsets.US_ASCII;
        byte[] auth = "authentication".getBytes(ascii);
        authInfo = auth;

        byte[] meta = "metadata".getBytes(ascii);
        metadataInfo = meta;

        byte[] aes128 = "Content-Encoding: aes128gcm\u0000".getBytes(ascii);
        aes128gcmHeader = aes128;

        byte[] nonce = "Content-Encoding: nonce\u0000".getBytes(ascii);
        nonceHeader = nonce;
    }

    public static boolean isAuthFailure(int status) {
        return status == 401 || status == 403 || status == 404;
    }

    /**
     * Parses torrent metadata from decoded bencode data, descending into "info" when needed.
     * Returns null when no (length, pieceLength) pair is found.
     */
    public static TorrentInfo parseTorrentInfo(Object value) {
        if (value instanceof Map) {
            Map map = (Map) value;
            Object lenRaw = map.get("length");
            Long length = lenRaw instanceof Long ? (Long) lenRaw : null;
            Object pieceLenRaw = map.get("piece length");
            Long pieceLength = pieceLenRaw instanceof Long ? (Long) pieceLenRaw : null;

            if (length != null && pieceLength != null) {
                return new TorrentInfo(length, pieceLength);
            }

            Object infoMap = map.get("info");
            if (infoMap instanceof Map) {
                return parseTorrentInfo(infoMap);
            }

            return null;
        }
        return null;
    }

    public static String roomUrl(String roomId, String key) {
        return CommonUtils.concatThree("https://wormhole.app/api/room/", roomId, key);
    }

    /**
     * AES-GCM decryption with 128-bit tag, no padding.
     * Returns null on any crypto failure.
     */
    public static byte[] aesGcmDecrypt(byte[] key, byte[] iv, byte[] ciphertextWithTag) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
            return cipher.doFinal(ciphertextWithTag);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static JsonObject parseJsonObject(byte[] bytes) {
        try {
            String text = new String(bytes, Charsets.UTF_8);
            return new JsonObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * HTTP request with manual redirect control and optional empty JSON body.
     * Disconnects the connection in all exit paths via finally.
     */
    public static BencodeReader request(int maxBytes, String url, String method,
                                        String messageId, boolean postEmpty)
            throws IOException, IllegalAccessException, InvocationTargetException {
        if (!url.startsWith("https://")) {
            return null;
        }
        URL urlObj = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();

        try {
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json, application/octet-stream");
            if (messageId != null) {
                connection.setRequestProperty("Authorization", messageId);
            }

            if (postEmpty) {
                byte[] body = "{}".getBytes(Charsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(body.length);

                OutputStream output = connection.getOutputStream();
                Throwable sendError = null;
                try {
                    output.write(body);
                } catch (Throwable t) {
                    sendError = t;
                    throw t;
                } finally {
                    ObjectUtils.closeSuppressed(output, sendError);
                }
            }

            byte[] responseBytes;
            int status = connection.getResponseCode();

            if (300 <= status && status < 400) {
                responseBytes = null;
            } else {
                InputStream stream;
                if (200 <= status && status < 300) {
                    stream = connection.getInputStream();
                } else {
                    stream = connection.getErrorStream();
                }
                if (stream == null) {
                    responseBytes = new byte[0];
                } else {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int total = 0;
                    Throwable readError = null;
                    try {
                        int read;
                        while ((read = stream.read(buffer)) >= 0) {
                            total += read;
                            if (total > maxBytes) {
                                throw new IOException("oversized");
                            }
                            output.write(buffer, 0, read);
                        }
                        responseBytes = output.toByteArray();
                    } catch (Throwable t) {
                        readError = t;
                        throw t;
                    } finally {
                        ObjectUtils.closeSuppressed(stream, readError);
                    }
                }
            }

            BencodeReader result;
            if (responseBytes == null) {
                result = new BencodeReader(status, new byte[0]);
            } else {
                result = new BencodeReader(status, responseBytes);
            }
            return result;
        } catch (IOException e) {
            return null;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * HKDF key derivation (RFC 5869) with SHA-256.
     */
    public static byte[] hkdfSha256(byte[] ikm, byte[] salt, byte[] info, int length)
            throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec saltKey = new SecretKeySpec(salt, "HmacSHA256");
        mac.init(saltKey);
        byte[] prk = mac.doFinal(ikm);

        SecretKeySpec prkKey = new SecretKeySpec(prk, "HmacSHA256");
        mac.init(prkKey);
        byte[] okm = new byte[length];
        byte[] previous = new byte[0];
        int generated = 0;
        int counter = 1;

        while (generated < length) {
            mac.reset();
            mac.update(previous);
            mac.update(info);
            mac.update((byte) (counter & 0xFF));
            previous = mac.doFinal();
            int copyLength = Math.min(previous.length, length - generated);
            System.arraycopy(previous, 0, okm, generated, copyLength);
            generated += copyLength;
            counter++;
        }
        return okm;
    }

    public static boolean isAlphanumericToken(String token) {
        if (4 > token.length() || token.length() >= 33) return false;
        int i = 0;
        int length = token.length();
        while (i < length) {
            char c = token.charAt(i);
            boolean alpha = ('a' <= c && c < '{')
                    || ('A' <= c && c < '[')
                    || ('0' <= c && c < ':');
            if (!alpha) return false;
            i++;
        }
        return true;
    }

    public static byte[] decodeBase64Url(String input, int flags) {
        String raw = TextUtils2.trim(input).toString();
        if (raw.length() == 0) return null;
        int paddingNeeded = (4 - (raw.length() % 4)) % 4;
        String padded = raw + TextUtils2.repeat("=", paddingNeeded);
        try {
            return Base64.decode(padded, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
