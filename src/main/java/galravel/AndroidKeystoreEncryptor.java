/*
 * Encrypts text under an AES key kept in the Android Keystore and returns the IV the cipher chose
 * plus the ciphertext, both as Base64. encrypt defaults the transformation to AES/GCM/NoPadding,
 * gets the key through getOrCreateSecretKey and lets the cipher pick a fresh IV during init.
 * getOrCreateSecretKey reuses the key stored under the alias or generates a 128-bit GCM key there.
 * The returned pair, IV first and ciphertext second, is the input the decryptor needs.
 */
package galravel;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.data.StringPair;

/**
 * 描述: android系统keystore加密
 *
 */
public class AndroidKeystoreEncryptor {
    public KeyStore keyStore;

    /**
     * 加密构造器 初始化keystore
     *
     * @throws CertificateException     证书异常
     * @throws NoSuchAlgorithmException 无可处理算法异常
     * @throws KeyStoreException        密钥异常
     * @throws IOException              IO操作失败异常
     */
    public AndroidKeystoreEncryptor() throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
            IOException {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Must complete before getEntry is used; the Android Keystore is loaded without a stream
        // or password.
        this.keyStore.load(null);
    }

    /**
     * 加密算比 编码
     *
     * @param alias               根密钥别名
     * @param unEncryptWorkSecret 未加密的内容
     * @param encryptionMode      加密算法
     * @return StringPair<加密向量, 加密秘钥>
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws NoSuchProviderException            无可供处理服务提供程序异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws InvalidKeyException                无效的密钥异常
     */
    public StringPair encrypt(final String alias, final String unEncryptWorkSecret, String encryptionMode)
            throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, KeyStoreException {
        // A null or empty mode falls back to AES/GCM/NoPadding, the block mode and padding that
        // getOrCreateSecretKey authorises for the keys it generates.
        if (TextUtils.isEmpty(encryptionMode)) {
            encryptionMode = "AES/GCM/NoPadding";
        }
        final Cipher cipher = Cipher.getInstance(encryptionMode);
        // No IV is passed in, so the cipher creates one during init and it is read back right
        // after; the same key is reused across calls, which is why each call needs its own IV.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(alias));

        final byte[] iv = cipher.getIV();
        // A transformation without an IV makes getIV return null; the method then returns null
        // instead of a pair, and newWorkSecretKey passes that null on.
        if (iv == null) {
            return null;
        }
        final StringPair stringPair = new StringPair();

        // firstValue holds the IV and secondValue the ciphertext; Base64.DEFAULT inserts line
        // breaks in long output, which Base64.decode with DEFAULT accepts when decrypting.
        stringPair.firstValue = Base64.encodeToString(iv, Base64.DEFAULT);
        stringPair.secondValue = Base64.encodeToString(
            cipher.doFinal(unEncryptWorkSecret.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);

        return stringPair;
    }

    @NonNull
    public final SecretKey getOrCreateSecretKey(final String alias)
            throws NoSuchAlgorithmException, UnrecoverableEntryException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException {
        // A missing entry, or an entry whose key is null, falls through to generating a new key
        // under the same alias; an entry of another kind makes the cast throw ClassCastException.
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (entry != null) {
            KeyStore.SecretKeyEntry skEntry = (KeyStore.SecretKeyEntry) entry;
            SecretKey secretKey = skEntry.getSecretKey();
            if (secretKey != null) {
                return secretKey;
            }
        }
        // The generator belongs to the Android Keystore provider, so the new key is stored there
        // under the alias that is passed in the spec below.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

        // The key is allowed for both encryption and decryption, GCM only, with no padding and 128
        // bits, which matches the default transformation used by encrypt and by the decryptor.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT
            | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).setKeySize(128).build();

        keyGenerator.init(keyGenParameterSpec);
        return keyGenerator.generateKey();
    }
}
