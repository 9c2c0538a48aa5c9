/*
 * Fulfils the EncryptManager contract without doing any cryptographic work. The void methods
 * return at once, and every method that returns a String returns null, whatever it is passed. The
 * signatures keep the checked exceptions declared by the interface, but no body here throws any of
 * them. Because initialize has no effect, there is no call order to respect among these methods.
 * Callers must treat a null result from decryption, business-key loading or encryption as a normal
 * outcome.
 */
package app.encrypt;

import android.app.Application;

import app.common.error.InvalidDataException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密管理的空实现
 *
 */
public class EncryptManagerImpl implements EncryptManager {
    @Override
    public void importRootKey(String alias, String userId, String rootAlias)
            throws InvalidDataException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException {

    }

    @Override
    public String decryptContent(String encryptedData, String iv) {
        // Null comes back for any encryptedData and iv, including null arguments.
        return null;
    }

    @Override
    public String loadBusinessKey(String userId, String businessKey)
            throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException {
        // No key is looked up, and saveBusinessKey stores nothing, so a saved key can never be
        // returned here.
        return null;
    }

    @Override
    public void saveBusinessKey(String businessKey, String userId) {

    }

    @Override
    public String encryptContent(String alias, String content, String userId, String businessKey)
            throws InvalidDataException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException {
        // Ignores alias, content, userId and businessKey and always yields null, never an
        // encrypted form of content.
        return null;
    }

    @Override
    public void initialize(Application application) {

    }
}
