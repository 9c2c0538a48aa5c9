/*
 * Single entry point for key handling and content encryption: one lazily created shared instance
 * holds an EncryptManager and forwards each call to it with the same arguments in the same order.
 * The constructor looks the delegate up through DRouter by alias and falls back to constructing
 * app.encrypt.EncryptManagerImpl when the lookup returns null, so encryptManager is non-null once
 * construction finishes. Checked crypto and keystore exceptions raised by the delegate pass
 * straight through to callers.
 */
package app.encrypt3;

import android.app.Application;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.encrypt.EncryptManager;

import com.didi.drouter.api.DRouter;

import app.common.error.InvalidDataException;

/**
 * 加密管理功能入口
 *
 */
public class EncryptionManager {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object
     * written by another thread.
     */
    public static volatile EncryptionManager sInstance;

    /**
     * 获取单例
     *
     * @return EncryptionManager
     */
    public static EncryptionManager getInstance() {
        if (sInstance == null) {
            synchronized (EncryptionManager.class) {
                // Checked again under the class lock because two threads can both pass the first
                // check; only the first to enter creates the instance, and later calls skip the
                // lock entirely.
                if (sInstance == null) {
                    sInstance = new EncryptionManager();
                }
            }
        }
        return sInstance;
    }

    public EncryptManager encryptManager;

    public EncryptionManager() {
        encryptManager = DRouter
            .build(EncryptManager.class)
            .setAlias("/encrypt/encryptManager")
            .getService();
        if (encryptManager == null) {
            encryptManager = new app.encrypt.EncryptManagerImpl();
        }
    }

    public void createKey(String alias, String userId, String rootAlias)
            throws InvalidDataException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException, InvalidKeyException {
        // Forwards to importRootKey with alias, user id and root alias in that order.
        encryptManager.importRootKey(alias, userId, rootAlias);
    }

    public void removeKey(String businessKey, String userId) {
        // Forwards to the delegate's saveBusinessKey with the business key first and the user id
        // second; getKey passes the same two values in the reverse order.
        encryptManager.saveBusinessKey(businessKey, userId);
    }

    public String encrypt(String alias,
                          String content, String userId, String businessKey)
            throws InvalidDataException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException, InvalidKeyException {
        return encryptManager.encryptContent(alias, content, userId, businessKey);
    }

    public String getKey(String userId, String businessKey) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException, InvalidAlgorithmParameterException {
        return encryptManager.loadBusinessKey(userId, businessKey);
    }

    public String decrypt(String encryptedData, String iv) {
        // Only the ciphertext and IV reach decryptContent; no alias, user or business key is
        // passed, and no checked exception is declared.
        return encryptManager.decryptContent(encryptedData, iv);
    }

    /**
     * 初始化
     *
     * @param application application
     */
    public void init(Application application) {
        encryptManager.initialize(application);
    }
}
