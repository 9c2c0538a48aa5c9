/*
 * Decrypts Base64 text with an AES key held in the Android Keystore. The constructor loads the
 * keystore, then decrypt rejects any empty argument, looks up the secret key by alias, and runs
 * the cipher with a 128-bit GCM tag over the decoded IV and ciphertext. An empty string comes back
 * when an argument is empty or the alias has no entry, while cipher and keystore failures are
 * thrown to the caller.
 */
package galravel;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 描述:  android系统keystore解密
 *
 */

public class AndroidKeystoreDecryptor {
    /**
     * Loaded once in the constructor and read by every getSecretKey2 call; getEntry on a keystore
     * that was never loaded throws KeyStoreException.
     */
    public KeyStore keyStore;

    /**
     * 解密构造器 初始化keystore
     *
     * @throws CertificateException     证书异常
     * @throws NoSuchAlgorithmException 无可处理算法异常
     * @throws KeyStoreException        密钥异常
     * @throws IOException              IO操作失败异常
     */
    public AndroidKeystoreDecryptor() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore takes no stream or password, so load(null) is the step that makes
        // its entries readable.
        this.keyStore.load(null);
    }

    /**
     * True if at least one of the four strings is null or zero-length; the single-bar OR evaluates
     * all four checks but yields the same answer as a short-circuit OR.
     */
    public final boolean isAnyParamEmpty(String alias, String encryptedString, String iv, String encryptionMode) {
        return TextUtils.isEmpty(alias) | TextUtils.isEmpty(encryptedString) | TextUtils.isEmpty(iv)
                | TextUtils.isEmpty(encryptionMode);
    }

    /**
     * 解密
     *
     * @param alias           别名
     * @param encryptedString 原加密字符串
     * @param iv              向量
     * @param encryptionMode  解密算法
     * @return 解密后的信息
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws InvalidKeyException                无效的密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     */
    public String decrypt(final String alias, final String encryptedString, final String iv, final String encryptionMode)
            throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchPaddingException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        if (isAnyParamEmpty(alias, encryptedString, iv, encryptionMode)) {
            return "";
        }

        SecretKey secretKey1 = getSecretKey2(alias);
        if (secretKey1 == null) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(encryptionMode);
        // The IV must be the one produced when the text was encrypted, decoded with the same
        // DEFAULT flags; doFinal then checks the GCM tag, so a wrong key, IV or altered ciphertext
        // throws a BadPaddingException subtype instead of returning text, and the plaintext bytes
        // are read as UTF-8.
        cipher.init(Cipher.DECRYPT_MODE, secretKey1, new GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT)));

        // 解密数据
        return new String(cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /**
     * Returns null when the alias has no entry; an entry of another kind, such as a private key
     * entry, makes the cast below throw ClassCastException.
     */
    public final SecretKey getSecretKey2(final String alias)
            throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (entry == null) {
            return null;
        }

        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
        return secretKeyEntry.getSecretKey();
    }
}
