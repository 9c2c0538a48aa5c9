/*
 * Wraps the platform crypto providers for AES in CBC mode with PKCS5 padding, HMAC-SHA256 and
 * SHA-256 or SHA-512 digests of strings. Each call builds its own Cipher, Mac or MessageDigest, so
 * calls share no state and need no order. Checked failures are logged and turned into an empty
 * array instead of being thrown, so a zero-length result is how callers see an error.
 */
package app.modbus.bytes;

import android.text.TextUtils;

import app.log.AppLogger;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * PKCS5 padding always adds 1 to 16 bytes on encryption, so 20 input bytes give 32 output
     * bytes and 32 input bytes give 48.
     */
    public static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static final String TAG = "c";

    /**
     * aes256Cbc
     *
     * @param data 字节数组
     * @param key  key 数组
     * @param iv   向量数组
     * @param isEncrypt 　是否加密
     * @return 字节数组
     */
    public static byte[] aes256Cbc(byte[] data, byte[] key, byte[] iv, boolean isEncrypt) {
        // The key length picks the AES variant: 16, 24 or 32 bytes give AES-128, 192 or 256. Any
        // other length fails in init with InvalidKeyException, which is caught below.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
            // The IV must be exactly 16 bytes, or init throws InvalidAlgorithmParameterException.
            // Decryption needs the same key and IV that were used to encrypt.
            cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, 
                keySpec, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException 
            | InvalidKeyException 
            | InvalidAlgorithmParameterException 
            | NoSuchPaddingException 
            | BadPaddingException 
            | IllegalBlockSizeException e) {
            // A wrong key or IV on decryption usually ends here as a BadPaddingException.
            AppLogger.error("", "aes256Cbc error", e);
            return new byte[0];
        }
    }

    /**
     * Hmac Sha256
     *
     * @param data 字节数组
     * @param key  key 数组
     * @return 字节数组
     */
    public static byte[] hmacSha256(byte[] data, byte[] key) {
        try {
            // A null or empty key makes SecretKeySpec throw IllegalArgumentException, which only
            // the second, generic catch handles.
            SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            AppLogger.error("", "hmacSha256 error", e);
        } catch (Exception exception) {
            AppLogger.error("", "hmacSha256 error", exception);
        }
        return new byte[0];
    }

    /**
     * sha256
     *
     * @param strSrc 源字符
     * @return 字节
     */
    public static byte[] sha256(String strSrc) {
        // Null or empty input returns an empty array without hashing, the same result as a
        // failure.
        if (TextUtils.isEmpty(strSrc)) {
            return new byte[0];
        }
        // The bytes come from the default charset, so a hash matches one made elsewhere only where
        // both use the same charset.
        byte[] bt = strSrc.getBytes(Charset.defaultCharset());
        MessageDigest md = null;
        byte[] digest = new byte[0];

        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            // On success the digest is 32 bytes; it stays empty if SHA-256 is unavailable.
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error("", "sha256 error", e);
        }
        return digest;
    }

    /**
     * sha512
     *
     * @param strSrc 源字符
     * @return 字节
     */
    public static byte[] sha512(String strSrc) {
        if (TextUtils.isEmpty(strSrc)) {
            return new byte[0];
        }
        byte[] bt = strSrc.getBytes(Charset.defaultCharset());
        MessageDigest md;
        byte[] digest = new byte[0];
        try {
            md = MessageDigest.getInstance("SHA-512");
            md.update(bt);
            // On success the digest is 64 bytes.
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            Object[] objects = new Object[]{"sha512 error", e};
            AppLogger.error(TAG, objects);
        }
        return digest;
    }
}
