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
 * 加密管理
 *
 */
public interface EncryptManager {
    /**
     * Path constant for this manager; ApiKeyCipher.APIKEY_URL shares the /encrypt prefix. Argument
     * order differs between methods: loadBusinessKey takes (userId, businessKey), saveBusinessKey
     * takes (businessKey, userId), and importRootKey takes (alias, userId, rootAlias). Swapped
     * String arguments still compile but pass the wrong values. decryptContent and saveBusinessKey
     * declare no checked exceptions, so an implementation must handle crypto failures inside them.
     * The other methods pass JCA and keystore exceptions on to the caller.
     */
    String ENCRYPT_MANAGER_URL = "/encrypt/encryptManager";

    /**
     * 根密钥导入密钥
     *
     * @param alias    要导入密钥的key
     * @param userId   用户ID
     * @param rootAlias 根密钥的key
     * @throws InvalidDataException 非法数据异常
     * @throws KeyStoreException             密钥库异常
     * @throws InvalidKeyException 非法key
     * @throws NoSuchPaddingException no such padding异常
     * @throws NoSuchAlgorithmException no such algorithm异常
     * @throws BadPaddingException bad padding异常
     * @throws IllegalBlockSizeException illegal block size异常
     * @throws UnrecoverableEntryException unrecoverable entry异常
     * @throws InvalidAlgorithmParameterException 非法算法参数异常
     */
    void importRootKey( String alias, String userId, String rootAlias)
            throws InvalidDataException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException;

    /**
     * 解密内容
     *
     * @param encryptedData 加密内容
     * @param iv            向量
     * @return 解密后内容
     */
    String decryptContent(String encryptedData, String iv);

    /**
     * 加载业务密钥
     *
     * @param userId      用户ID
     * @param businessKey 业务密钥
     * @return 解密密钥KEY
     * @throws NoSuchPaddingException             no such padding
     * @throws InvalidKeyException                密钥非法
     * @throws NoSuchAlgorithmException no such algorithm
     * @throws KeyStoreException                  密钥库异常
     * @throws BadPaddingException bad padding
     * @throws IllegalBlockSizeException illegal block size
     * @throws UnrecoverableEntryException unrecoverable entry
     * @throws InvalidAlgorithmParameterException 非法的相关参数
     */
    String loadBusinessKey(String userId, String businessKey)
            throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, InvalidAlgorithmParameterException;

    /**
     * 保存业务key
     *
     * @param businessKey   业务密钥
     * @param userId        用户ID
     */
    void saveBusinessKey(String businessKey, String userId);

    /**
     * 加密功能
     *
     * @param alias       密钥别名
     * @param content     加密内容
     * @param userId      用户ID
     * @param businessKey 业务密钥
     * @return 返回加密内容
     * @throws InvalidDataException               非法数据异常
     * @throws NoSuchPaddingException             no such padding异常
     * @throws InvalidAlgorithmParameterException 非法算法参数异常
     * @throws NoSuchAlgorithmException no such algorithm异常
     * @throws KeyStoreException                  keystore异常
     * @throws BadPaddingException  bad padding异常
     * @throws IllegalBlockSizeException illegal block size异常
     * @throws UnrecoverableEntryException unrecoverable entry异常
     * @throws InvalidKeyException                非法的key
     */
    String encryptContent(String alias, String content, String userId, String businessKey)
            throws InvalidDataException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableEntryException, InvalidKeyException;

    /**
     * 初始化操作
     *
     * @param application app
     */
    void initialize(Application application);
}
