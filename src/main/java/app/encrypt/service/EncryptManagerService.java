/*
 * DRouter service that exposes EncryptManager by delegating each method to the EncryptManagerImpl
 * singleton, where the key storage and cryptography live. initialize passes the Application to
 * initDatabase. The other methods forward their strings in the order received and return the
 * singleton's result, passing every declared checked cryptographic or data exception straight to
 * the caller.
 */
package app.encrypt.service;

import android.app.Application;

import app.common.error.InvalidDataException;
import app.encrypt.EncryptManager;
import galravel.EncryptManagerImpl;

import com.didi.drouter.annotation.Service;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 密钥管理类内部实现
 *
 */
@Service(alias = "/encrypt/encryptManager", function = {EncryptManager.class})
public class EncryptManagerService implements EncryptManager {
    @Override
    public void initialize(Application application) {
        EncryptManagerImpl.getInstance().initDatabase(application);
    }

    @Override
    public String loadBusinessKey(String userId, String businessKey)
            throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException {
        // Forwards the user id and business key, in that order, to getDecryptData and returns its
        // string.
        return EncryptManagerImpl.getInstance().getDecryptData(userId, businessKey);
    }

    @Override
    public String decryptContent(String encryptedData, String iv) {
        // No checked exceptions are declared here, unlike the key methods, so decryptData can
        // report failure only through its return value or an unchecked exception.
        return EncryptManagerImpl.getInstance().decryptData(encryptedData, iv);
    }

    @Override
    public void importRootKey(String alias, String userId, String rootAlias)
            throws InvalidDataException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException {
        // The alias, user id and root alias go straight to createDefaultSecretKey in that order;
        // nothing is returned.
        EncryptManagerImpl.getInstance().createDefaultSecretKey(alias, userId, rootAlias);
    }

    @Override
    public String encryptContent(String alias, String content, String userId, String businessKey)
            throws InvalidDataException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException {
        // The parameters map one-to-one onto encryptData in the same order, and its string is
        // returned unchanged.
        return EncryptManagerImpl.getInstance().encryptData(alias, content, userId, businessKey);
    }

    @Override
    public void saveBusinessKey(String businessKey, String userId) {
        EncryptManagerImpl.getInstance().deleteEncryptData(businessKey, userId);
    }
}
