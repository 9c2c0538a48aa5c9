/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding, where the key and IV are given as strings and
 * their UTF-8 bytes are used. encryptString turns the text into bytes, encrypts them and renders
 * them as uppercase hex. decryptString parses the hex back with hexToBytes, decrypts it and
 * decodes the result as UTF-8. Cipher exceptions are logged and turned into a null byte result;
 * the string methods map that null to "" on encrypt and to null on decrypt.
 */
package app.crypto3;

import com.velrotia.app.base.util.SecurityExceptionMessageUtils;

import app.log.AppLogger;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC加密算法的封装
 *
 */
public class AesCbcCipher {

    public static final String logTag = "b";

    /**
     * AES加密器的transformation：算法/工作模式/填充方式
     */
    public static final String transformation = "AES/CBC/PKCS5Padding";
    public static final String algorithm = "AES";

    /**
     * 字节转十六进制字符串
     *
     * @param buf 字节数组
     * @return 大写十六进制字符串
     */
    public static String bytesToHex(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte aByte : buf) {
            // Masking to 0..255 keeps negative bytes from becoming eight hex digits, and single
            // digits get a leading zero. For example, -1 becomes 255 and then "FF", and 10 becomes
            // "a", padded to "0A".
            int k = aByte & 0xff;
            String hexString = Integer.toHexString(k);
            if (hexString.length() == 1) {
                sb.append("0");
            }
            sb.append(hexString);
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    public static SecretKeySpec toAesKey(String key) {
        // The UTF-8 byte length of the key string decides the AES key size. A length that AES
        // rejects makes cipher init throw InvalidKeyException, which the callers catch and turn
        // into null.
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
    }

    public static String decryptString(String data, String aesKey, String iv) {
        // An empty argument gives "" while a failed decryption gives null, so callers can tell the
        // two apart.
        if (ParamChecker.isAnyEmpty(data, aesKey, iv)) {
            return "";
        }
        byte[] bytes = decryptBytes(hexToBytes(data), aesKey, iv);
        if (bytes == null) {
            return null;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] decryptBytes(byte[] data, String aesKey, String iv) {
        SecretKeySpec aesKeySpec = toAesKey(aesKey);
        try {
            Cipher cAes = Cipher.getInstance(transformation);
            // CBC needs the IV's UTF-8 bytes to be exactly 16 long; any other length raises
            // InvalidAlgorithmParameterException, which is logged and gives null.
            cAes.init(Cipher.DECRYPT_MODE, aesKeySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // doFinal also removes the PKCS5 padding; a wrong key or IV usually surfaces as
            // BadPaddingException and so as null.
            return cAes.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException
            | InvalidKeyException | InvalidAlgorithmParameterException ex) {
            AppLogger.error(logTag, SecurityExceptionMessageUtils.appendMessage(ex, new StringBuilder("decrypt ex:")));
        }
        return null;
    }

    public static String encryptString(String data, String aesKey, String iv) {
        if (ParamChecker.isAnyEmpty(data, aesKey, iv)) {
            return "";
        }
        byte[] bytes = encryptBytes(data.getBytes(StandardCharsets.UTF_8), aesKey, iv);
        // A failed encryption returns "", the same result as empty input.
        return bytes != null ? bytesToHex(bytes) : "";
    }

    public static byte[] encryptBytes(byte[] data, String aesKey, String iv) {
        SecretKeySpec aesKeySpec = toAesKey(aesKey);
        try {
            Cipher aes = Cipher.getInstance(transformation);
            aes.init(Cipher.ENCRYPT_MODE, aesKeySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return aes.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException
            | InvalidKeyException | InvalidAlgorithmParameterException ex) {
            AppLogger.error(logTag, SecurityExceptionMessageUtils.appendMessage(ex, new StringBuilder("encrypt ex:")));
        }
        return null;
    }

    public static byte[] hexToBytes(String sHex) {
        // Null or single-character input yields an empty array rather than an exception.
        if (sHex == null || sHex.length() < 2) {
            return new byte[0];
        }
        sHex = sHex.toLowerCase(Locale.ENGLISH);
        // Integer division drops a trailing odd character, so "abc" becomes one byte, 0xAB. A pair
        // that is not valid hex makes parseInt throw NumberFormatException, which is not caught.
        int nLen = sHex.length() / 2;
        byte[] bs = new byte[nLen];
        for (int iCnt = 0; iCnt < nLen; iCnt++) {
            String sTmp = sHex.substring(iCnt * 2, iCnt * 2 + 2);
            bs[iCnt] = (byte) (Integer.parseInt(sTmp, 16) & 0xFF);
        }
        return bs;
    }
}
