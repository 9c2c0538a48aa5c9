/*
 * Encrypts and decrypts with AES in GCM mode through Bouncy Castle, using a 128-bit tag and a key,
 * IV and associated data supplied by the caller. Keys can be derived from a password and salt with
 * PBKDF2 over SHA-256. The hex-string methods reject empty inputs, convert hex to bytes and
 * delegate to the byte methods. Encryption splits the cipher output into ciphertext and tag, while
 * decryption expects the tag appended after the ciphertext in one array. Errors are logged and
 * signalled by the return value, not thrown: null from the encrypt methods and from
 * decryptString's parameter check, and an empty array from decryptBytes and deriveSecKey.
 */
package app.crypto;

import android.text.TextUtils;

import format.ExceptionFormatter;

import app.log.AppLogger;

import app.modbus.bytes.StringUtils2;

import com.velrotia.app.base.security.RandomUtil;

import org.bouncycastle.crypto.digests.SHA256Digest;

import org.bouncycastle.crypto.engines.AESEngine;

import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;

import org.bouncycastle.crypto.modes.GCMBlockCipher;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Aes-gcm 的加解密工具类
 */
public class AesGcmUtil {

    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "AesGcmKsByPlatform";

    // AES GCM TAG长度
    public static final int TAG_BITS = 128;
    /**
     * Length of the derived key in bits: 256 bits gives a 32-byte key for AES-256.
     */
    public static final int KEY_BITS = 256;

    // PBKDF2迭代次数
    public static final int ITERATION_COUNT = 5000;

    /**
     * 解密经过GCM加密的hex入参
     *
     * @param cipherTextHex 密文的hex
     * @param keyHex secret key
     * @param ivHex iv 偏移量
     * @param addHex 关联数据
     * @return 解密之后的结果
     */
    public static String decryptString(String cipherTextHex, String keyHex, String ivHex, String addHex) {
        // All four hex strings are required; null or empty input is rejected here before any hex
        // conversion.
        if (TextUtils.isEmpty(cipherTextHex) || TextUtils.isEmpty(keyHex)
            || TextUtils.isEmpty(ivHex) || TextUtils.isEmpty(addHex)) {
            AppLogger.error(TAG, "decrypt parameter error");
            return null;
        }

        // Hex in, hex out: the ciphertext is decoded, decrypted as bytes, and the plaintext is
        // re-encoded as hex.
        return StringUtils2.bytesToHexString(AesGcmUtil.decryptBytes(StringUtils2.hexStringToBytes(cipherTextHex),
            StringUtils2.hexStringToBytes(keyHex), StringUtils2.hexStringToBytes(ivHex),
            StringUtils2.hexStringToBytes(addHex)));
    }

    /**
     * 解密经过GCM加密的byte[]
     *
     * @param cipherText 密文的byte数据
     * @param key secret key
     * @param iv iv 偏移量
     * @param add 关联数据
     * @return 解密之后的byte[]结果
     */
    public static byte[] decryptBytes(byte[] cipherText, byte[] key, byte[] iv, byte[] add) {
        // Empty array returned on bad parameters or on any caught failure, so callers must check
        // the length.
        byte[] decryptData = {};
        if (cipherText == null || key == null || iv == null || add == null) {
            AppLogger.error(TAG, "decrypt parameter error");
            return decryptData;
        }
        try {
            // The null second argument makes GCMBlockCipher use its default multiplier.
            GCMBlockCipher gcmBlockCipher = new GCMBlockCipher(new AESEngine(), null);
            // The associated data is not passed here but is fed separately through
            // processAADBytes.
            AEADParameters aeadParameters =
                    new AEADParameters(new KeyParameter(key), TAG_BITS, iv, null);
            gcmBlockCipher.init(false, aeadParameters);
            // On decryption the output is the input length minus the 16-byte tag, e.g. 48 bytes in
            // gives a 32-byte buffer.
            byte[] outputByte = new byte[gcmBlockCipher.getOutputSize(cipherText.length)];
            int length = gcmBlockCipher.processBytes(cipherText, 0, cipherText.length, outputByte, 0);
            gcmBlockCipher.processAADBytes(add, 0, add.length);
            // doFinal checks the tag; on a mismatch it throws InvalidCipherTextException,
            // decryptData stays empty, and no plaintext is returned.
            gcmBlockCipher.doFinal(outputByte, length);
            decryptData = outputByte;
        } catch (IllegalArgumentException | IllegalStateException | InvalidCipherTextException | DataLengthException
            e) {
            // A key whose length AES rejects fails in init with IllegalArgumentException and ends
            // up here as well.
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("decrypt error")));
        }
        return decryptData;
    }

    /**
     * 使用GCM算法对String入参加密
     *
     * @param plainTextHex 入参内容的hex
     * @param keyHex secret key
     * @param ivHex iv 偏移量
     * @param addHex 关联数据
     * @return 加密之后的结果
     */
    public static EncryptedResult encryptString(String plainTextHex, String keyHex, String ivHex, String addHex) {
        // All four hex strings are required; null or empty input is rejected here before any hex
        // conversion.
        if (TextUtils.isEmpty(plainTextHex) || TextUtils.isEmpty(keyHex)
            || TextUtils.isEmpty(ivHex) || TextUtils.isEmpty(addHex)) {
            AppLogger.error(TAG, "encrypt parameter error");
            return null;
        }

        return encryptBytes(StringUtils2.hexStringToBytes(plainTextHex),
            StringUtils2.hexStringToBytes(keyHex), StringUtils2.hexStringToBytes(ivHex),
            StringUtils2.hexStringToBytes(addHex));
    }

    /**
     * 对byte数据进行加密
     *
     * @param plainText 入参内容的byte数据
     * @param key secret key
     * @param iv iv 偏移量
     * @param add 关联数据
     * @return 加密之后的密文及tag
     */
    public static EncryptedResult encryptBytes(byte[] plainText, byte[] key, byte[] iv, byte[] add) {
        // Stays null on bad parameters or on any caught failure.
        EncryptedResult cipherTextBytes = null;
        if (plainText == null || key == null || iv == null || add == null) {
            AppLogger.error(TAG, "encrypt parameter error");
            return cipherTextBytes;
        }

        try {
            GCMBlockCipher gcmBlockCipher = new GCMBlockCipher(new AESEngine(), null);
            AEADParameters aeadParameters =
                    new AEADParameters(new KeyParameter(key), TAG_BITS, iv, null);
            gcmBlockCipher.init(true, aeadParameters);
            // On encryption the output is the plaintext length plus the 16-byte tag, e.g. 20 bytes
            // of plaintext give a 36-byte buffer.
            byte[] outputByte = new byte[gcmBlockCipher.getOutputSize(plainText.length)];
            int outputLength = gcmBlockCipher.processBytes(plainText, 0, plainText.length, outputByte, 0);
            gcmBlockCipher.processAADBytes(add, 0, add.length);
            gcmBlockCipher.doFinal(outputByte, outputLength);
            // GCM ciphertext is as long as the plaintext, so the split falls at plainText.length,
            // with the tag in the trailing bytes.
            cipherTextBytes = splitCipherAndTag(outputByte, plainText.length);
        } catch (IllegalArgumentException | IllegalStateException | InvalidCipherTextException | DataLengthException
            e) {
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("encrypt error")));
        }
        return cipherTextBytes;
    }

    /**
     * With a 36-byte result and size 20, bytes 0–19 become the ciphertext and bytes 20–35 the tag;
     * cipherTextSize must not exceed result.length.
     */
    public static EncryptedResult splitCipherAndTag(byte[] result, int cipherTextSize) {
        int outputSize = result.length;
        byte[] cipherText = new byte[cipherTextSize];
        byte[] tag = new byte[outputSize - cipherTextSize];
        System.arraycopy(result, 0, cipherText, 0, cipherTextSize);
        System.arraycopy(result, cipherTextSize, tag, 0, outputSize - cipherTextSize);
        return new EncryptedResult(cipherText, tag);
    }

    /**
     * 随机生成byte数据
     *
     * @param number 数量大小
     * @return byte数据
     */
    public static byte[] randomBytes(int number) {
        // Returns number bytes generated by RandomUtil.nextBytes.
        return RandomUtil.nextBytes(number);
    }

    /**
     * 由pbkdf2的密钥派生生成byte数据
     *
     * @param password 密码
     * @param salt 盐值
     * @return byte数据
     */
    public static byte[] deriveSecKey(byte[] password, byte[] salt) {
        // Empty array returned when the password or salt is null.
        byte[] secSeedBytes = {};
        if (password == null || salt == null) {
            AppLogger.error(TAG, "getSecKey parameter error");
            return secSeedBytes;
        }
        // PKCS5S2 with SHA256Digest is PBKDF2 with HMAC-SHA256; the same password, salt and
        // iteration count always give the same key.
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        generator.init(password, salt, ITERATION_COUNT);
        // The cast is needed because generateDerivedParameters returns CipherParameters; KEY_BITS
        // of 256 yields a 32-byte key.
        return ((KeyParameter) generator.generateDerivedParameters(KEY_BITS)).getKey();
    }

    /**
     * 密文及tag类
     */
    public static class EncryptedResult {
        /**
         * The constructor stores both arrays as given, and splitCipherAndTag supplies newly
         * allocated ones.
         */
        public byte[] cipherText;
        public byte[] tag;

        /**
         * 构造器
         *
         * @param cipherText 密文
         * @param tag tag
         */
        public EncryptedResult(byte[] cipherText, byte[] tag) {
            this.cipherText = cipherText;
            this.tag = tag;
        }
    }
}
