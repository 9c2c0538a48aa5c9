/*
 * Keeps per-account business secrets encrypted in a Room database using two layers of keys. A
 * random work key is encrypted with a root AES key in the Android Keystore through the encryptor
 * and stored with its IV in a secret-key row. Data is encrypted with AesCbcCipher under the
 * decrypted work key and stored with its own IV in an encrypted-data row. A single shared instance
 * creates the keystore helpers in its constructor, but initDatabase must run before the
 * database-backed methods, which otherwise log and return empty or null. When a key row outlives
 * its keep time, getSecretKeyEntity re-encrypts the linked data under a new work key.
 */
package galravel;

import android.app.Application;
import android.text.TextUtils;

import androidx.room.Room;

import com.velrotia.app.base.util.SecurityExceptionMessageUtils;
import com.velrotia.app.encryptlib.database.EncryptDataBase;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.common.error.InvalidDataException;

import app.crypto3.AesCbcCipher;
import app.crypto3.CryptoUtils;

import app.data.StringPair;

import app.log.AppLogger;

import format.ExceptionFormatter;

import app.bean.EncryptedDataEntity;
import app.bean.SecretKeyEntity;

/**
 * Android Keystore 加密助手
 *
 */
public class EncryptManagerImpl {
    /**
     * 默认密钥使用时长
     */
    public static final long DEFAULT_KEEP_TIME = 24 * 60 * 60 * 1000;

    public static final String TAG = "EncryptManagerHelper";
    /**
     * Published by double-checked locking in getInstance; volatile makes other threads see a fully
     * built instance, not a half-constructed one.
     */
    public static volatile EncryptManagerImpl instance;
    /**
     * Both stay null, or only the encryptor stays null, when initCrypto catches a keystore error;
     * the public methods check for this and return early.
     */
    public AndroidKeystoreDecryptor decryptor;
    public AndroidKeystoreEncryptor encryptor;

    /**
     * EncryptDataBase
     */
    public EncryptDataBase database;

    public EncryptManagerImpl() {
        // Only the keystore helpers are created here; database stays null until initDatabase is
        // called.
        initCrypto();
    }

    /**
     * 单例模式 EncryptManager
     *
     * @return EncryptManager
     */
    public static EncryptManagerImpl getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (EncryptManagerImpl.class) {
                if (instance == null) {
                    instance = new EncryptManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否需要更新密钥
     *
     * @param secretKeyEntity 秘钥实体类
     * @return boolean
     */
    public final boolean needUpdateSecretKey(SecretKeyEntity secretKeyEntity) {
        // Missing input or helpers give false, so no rotation is attempted.
        if (secretKeyEntity == null || encryptor == null || decryptor == null) {
            AppLogger.info(TAG, "checkNeedUpdateSecretKey secretKeyEntity is null");
            return false;
        }
        // Expiry is reached when elapsed time equals or exceeds keepTime: a row created at 1,000
        // with the default 86,400,000 ms (one day) needs updating from 86,401,000 on, and a
        // keepTime of 0 makes every check true.
        return System.currentTimeMillis() - secretKeyEntity.getCreateTime() >= secretKeyEntity.getKeepTime();
    }

    /**
     * 创建工作密钥
     *
     * @param businessKey          加密的业务名称
     * @param accountId            用户ID
     * @param keepRootKeyTimeMills 工作密钥存活时间
     * @param rootKeyAlias         根密钥 别名
     * @throws InvalidDataException               无效的数据异常
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws InvalidKeyException                无效的密钥异常
     */
    public void createSecretKey(final String businessKey, final String accountId, final long keepRootKeyTimeMills,
                                final String rootKeyAlias) throws InvalidDataException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, KeyStoreException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, InvalidKeyException {
        // Validity is decided by CryptoUtils.isParamInvalid; rejected input only logs and returns,
        // with no exception and no row written.
        if (CryptoUtils.isParamInvalid(businessKey, accountId, rootKeyAlias)) {
            AppLogger.info(TAG, "createSecretKey params not valid");
            return;
        }
        if (database == null || decryptor == null || encryptor == null) {
            AppLogger.info(TAG, "createSecretKey mEncryptDatabase or mDecryptor or mEncryptor is null");
            return;
        }
        // The row is looked up with businessKey in the alias position, and the lookup may rotate
        // an expired work key; any existing row, rotated or not, ends creation here.
        SecretKeyEntity secretKeyEntity = getSecretKeyEntity(businessKey, accountId);
        if (secretKeyEntity != null) {
            AppLogger.info(TAG, "createSecretKey work key is exist");
            return;
        }
        // A 16-character random work key; it is saved only in encrypted form, through the pair
        // returned by newWorkSecretKey.
        final String unEncryptWorkKey = CryptoUtils.randomString(16);
        final StringPair pair = newWorkSecretKey(rootKeyAlias, unEncryptWorkKey);
        // A null pair means the root-key encryption failed or produced no IV; it is logged and
        // nothing is stored or thrown.
        if (pair == null) {
            AppLogger.info(TAG, "getSecretKeyByAlias newWorkSecretKey is null");
        } else {
            SecretKeyEntity secretKeyEntity1 = new SecretKeyEntity();
            // iv and encryptedWorkKey come from the root-key GCM encryption and are what
            // decryptWorkKey later feeds back to the decryptor together with rootAlias.
            secretKeyEntity1.iv = pair.firstValue;
            secretKeyEntity1.createTime = System.currentTimeMillis();
            secretKeyEntity1.keepTime = keepRootKeyTimeMills;
            secretKeyEntity1.rootAlias = rootKeyAlias;
            secretKeyEntity1.alias = businessKey;
            secretKeyEntity1.userId = accountId;
            secretKeyEntity1.encryptedWorkKey = pair.secondValue;

            // insertSecretKey throws InvalidDataException if a row for this alias and user
            // appeared after the lookup above.
            insertSecretKey(secretKeyEntity1);
        }
    }

    /**
     * 创建默认密钥
     *
     * @param businessKey  业务名称对应的key
     * @param accountId    登录的用户名
     * @param rootKeyAlias 根工作密钥的别名 alias
     * @throws InvalidDataException               无效数据异常
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws InvalidKeyException                无效的密钥异常
     */
    public void createDefaultSecretKey(final String businessKey, final String accountId, final String rootKeyAlias)
            throws InvalidDataException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, InvalidKeyException {
        // Same as createSecretKey with DEFAULT_KEEP_TIME, that is 24 × 60 × 60 × 1000 = 86,400,000
        // ms.
        createSecretKey(businessKey, accountId, DEFAULT_KEEP_TIME, rootKeyAlias);
    }

    /**
     * 解密手机数据
     *
     * @param dataToDecryptString 需要解密的源数据
     * @param iv                  用于解密的向量数据
     * @return java.lang.String 解密后的原字串
     */
    public String decryptData(final String dataToDecryptString, final String iv) {
        // Unlike the database paths this one needs only the decryptor, since nothing is read from
        // the database.
        if (decryptor == null) {
            AppLogger.error(TAG, "decryptData decryptor is null");
            return "";
        }
        if (TextUtils.isEmpty(dataToDecryptString)) {
            AppLogger.error(TAG, "decryptData encryptedData is empty");
            return "";
        }
        try {
            // Decrypts directly with the keystore key under the fixed alias default_alias in GCM
            // mode; any listed crypto exception is logged and turned into an empty string.
            return decryptor.decrypt("default_alias", dataToDecryptString, iv, "AES/GCM/NoPadding");
        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | NoSuchPaddingException
                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException
                | InvalidAlgorithmParameterException e) {
            AppLogger.error(TAG, SecurityExceptionMessageUtils.appendMessage(e,
                new StringBuilder("encryptText failed:")));
            return "";
        }
    }

    /**
     * Two steps: unwrap the work key with the root key named in the key row, then AES-CBC decrypt
     * the content with that key and the data row's IV; the key row must be the one the data was
     * encrypted under.
     */
    public final String decryptEntity(final EncryptedDataEntity encryptedDataEntity,
                                 final SecretKeyEntity secretKeyEntity) throws NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException, InvalidKeyException {
        String decryptSecretKey = decryptWorkKey(secretKeyEntity);
        return AesCbcCipher.decryptString(encryptedDataEntity.getEncryptedContent(), decryptSecretKey,
            encryptedDataEntity.getIv());
    }

    /**
     * rootAlias selects the keystore key, and iv is the GCM IV from when the work key was wrapped;
     * an empty field makes the decryptor return an empty string instead of throwing.
     */
    public final String decryptWorkKey(final SecretKeyEntity secretKeyEntity) throws NoSuchPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException, UnrecoverableEntryException {
        return decryptor.decrypt(secretKeyEntity.getRootAlias(), secretKeyEntity.getEncryptedWorkKey(),
            secretKeyEntity.getIv(), "AES/GCM/NoPadding");
    }

    /**
     * 删除加密数据
     *
     * @param businessKey 加密的业务名称
     * @param accountId   用户ID
     */
    public void deleteEncryptData(final String businessKey, final String accountId) {
        // Deletes the single row that queryEncryptedData returns for this business key and user;
        // when none exists nothing happens.
        if (database == null) {
            AppLogger.info(TAG, "getEncryptDataByKey mEncryptDatabase is null");
            return;
        }
        EncryptedDataEntity encryptedDataEntity = database.encryptDao().queryEncryptedData(businessKey,
            accountId);
        if (encryptedDataEntity == null) {
            return;
        }
        database.encryptDao().deleteEncryptedData(encryptedDataEntity);
    }

    /**
     * 加密数据
     *
     * @param rootKeyAlias        工作密钥的别名
     * @param dataToEncryptString 需要被加密的数据字串
     * @param accountId           当前登录的账号，用于通拼生成密钥
     * @param businessKey         业务名称对应的key
     * @return 加密后的数据字串
     * @throws InvalidDataException               无效的数据异常
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws InvalidKeyException                无效的密钥异常
     */
    public String encryptData(final String rootKeyAlias, final String dataToEncryptString, final String accountId,
                              final String businessKey) throws InvalidDataException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException,
            InvalidKeyException {
        // Rejected parameters or a missing helper return an empty string instead of throwing.
        if (CryptoUtils.isParamInvalid(rootKeyAlias, dataToEncryptString, accountId, businessKey)) {
            AppLogger.info(TAG, "encryptData params not valid");
            return "";
        }
        if (database == null || decryptor == null || encryptor == null) {
            AppLogger.info(TAG, "encryptData mEncryptDatabase or mDecryptor or mEncryptor is null");
            return "";
        }
        // The key row is queried with rootKeyAlias and accountId, and this lookup may rotate the
        // work key first; no key row gives an empty result and nothing is stored.
        SecretKeyEntity secretKeyEntity = getSecretKeyEntity(rootKeyAlias, accountId);
        if (secretKeyEntity == null) {
            AppLogger.info(TAG, "encryptData secretKeyEntity is null");
            return "";
        }
        String decryptWorkSecretKey = decryptWorkKey(secretKeyEntity);

        // A new 16-character IV for each write; it is stored beside the ciphertext because
        // decryption needs the same value.
        final String iv = CryptoUtils.randomString(16);
        final String encryptString = encryptWithKey(dataToEncryptString, decryptWorkSecretKey, iv);

        EncryptedDataEntity encryptedDataEntity = new EncryptedDataEntity();
        encryptedDataEntity.iv = iv;
        encryptedDataEntity.encryptedContent = encryptString;
        encryptedDataEntity.businessKey = businessKey;
        // The data row records rootKeyAlias as its alias, which is how getDecryptData finds the
        // key row again.
        encryptedDataEntity.alias = rootKeyAlias;
        encryptedDataEntity.userId = accountId;
        // insertEncryptData overwrites any row with the same business key and user, so each pair
        // holds one value.
        insertEncryptData(encryptedDataEntity);
        return encryptString;
    }

    public final String encryptWithKey(final String unEncryptContent, final String unEcryptWorkKey, final String iv) {
        // AES-CBC with the plain work key and the given IV; AesCbcCipher.decryptString reverses
        // it.
        return AesCbcCipher.encryptString(unEncryptContent, unEcryptWorkKey, iv);
    }

    /**
     * 用根密钥加密新的工作密钥
     *
     * @param rootKeyAlias     根工作密钥的别名 alias
     * @param unEncryptWorkKey 需要被加密的根工作密钥
     * @return StringPair
     */
    public StringPair newWorkSecretKey(String rootKeyAlias, String unEncryptWorkKey) {
        // Stays null if a listed exception is caught and logged, or if the encryptor itself
        // returns null; callers treat null as no new key.
        StringPair stringPair = null;
        try {
            stringPair = encryptor.encrypt(rootKeyAlias, unEncryptWorkKey,
                "AES/GCM/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(TAG, "getNewWorkSecretKey NoSuchAlgorithmException:" + e.getMessage());
        } catch (UnrecoverableEntryException
                | BadPaddingException
                | KeyStoreException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | NoSuchPaddingException
                | NoSuchProviderException
                | IllegalBlockSizeException e) {
            AppLogger.info(TAG,
                SecurityExceptionMessageUtils.appendMessage(e, new StringBuilder("encryptNewWorkSecretKey")));
        }
        return stringPair;
    }

    /**
     * 根据业务名称（Key）、账号（accountId），获取加密文本,并解密后返回
     *
     * @param accountId   当前系统登录账号，用于拼凑密钥用
     * @param businessKey 业务名称对应的key
     * @return 解密后的数据字串
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws InvalidKeyException                无效的密钥异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     */
    public String getDecryptData(final String accountId, final String businessKey) throws
            NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException,
            InvalidAlgorithmParameterException {
        if (database == null || decryptor == null || encryptor == null) {
            AppLogger.info(TAG, "getDecryptData mEncryptDatabase or mDecryptor or mEncryptor is null");
            return "";
        }
        // The data row is found by business key and user, then the alias and user stored in it
        // select the key row.
        EncryptedDataEntity encryptedDataEntity = database.encryptDao().queryEncryptedData(businessKey, accountId);
        if (encryptedDataEntity == null) {
            AppLogger.error(TAG, "getDecryptData encryptedDataEntity is null");
            return "";
        }
        SecretKeyEntity secretKeyEntity = database.encryptDao().querySecretKey(encryptedDataEntity.getAlias(),
            encryptedDataEntity.getUserId());
        if (secretKeyEntity == null) {
            AppLogger.error(TAG, "getDecryptData secretKeyEntity is null");
            return "";
        }
        // No rotation happens on this read path, because querySecretKey is called directly instead
        // of getSecretKeyEntity.
        return decryptEntity(encryptedDataEntity, secretKeyEntity);
    }

    /**
     * 根据别名和用户查询对应的密钥对象，如果存在对应的密钥对象即返回, 如果密钥使用时长过期，则更新工作密钥
     *
     * @param rootKeyAlias 密钥别名
     * @param parentKey    用户名称
     * @return 从数据库获取的秘钥，使用时长过期时已更新工作密钥
     * @throws NoSuchPaddingException             无可处理填充方式异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws NoSuchAlgorithmException           无可处理算法异常
     * @throws KeyStoreException                  密钥异常
     * @throws BadPaddingException                错位的数据填充方式异常
     * @throws IllegalBlockSizeException          非法块大小限制的异常
     * @throws UnrecoverableEntryException        不可恢复的项目异常
     * @throws InvalidKeyException                无效的密钥异常
     */
    public SecretKeyEntity getSecretKeyEntity(final String rootKeyAlias, final String parentKey)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException, UnrecoverableEntryException,
            InvalidKeyException {
        if (database == null || decryptor == null || encryptor == null) {
            AppLogger.info(TAG, "getSecretKeyByAlias mEncryptDatabase or mDecryptor or mEncryptor is null");
            return null;
        }

        // When the row has expired, a new 32-character work key is wrapped with the root key
        // before anything is changed.
        SecretKeyEntity secretKeyEntity = database.encryptDao().querySecretKey(rootKeyAlias,
            parentKey);
        if (needUpdateSecretKey(secretKeyEntity)) {
            String unEncryptWorkKey = CryptoUtils.randomString(32);
            // If wrapping fails, the row is returned unchanged and the data stays under the old
            // work key.
            StringPair pair = newWorkSecretKey(secretKeyEntity.getRootAlias(), unEncryptWorkKey);

            if (pair == null) {
                AppLogger.info(TAG, "getSecretKeyByAlias newWorkSecretKey is null");
            } else {
                // Data is re-encrypted before the row's IV and wrapped key are replaced, because
                // updateOldEncryptData unwraps the old work key from this same unchanged object.
                this.updateOldEncryptData(secretKeyEntity, unEncryptWorkKey);

                secretKeyEntity.setIv(pair.firstValue);
                secretKeyEntity.setEncryptedWorkKey(pair.secondValue);
                // 保存数据库
                updateSecretKey(secretKeyEntity);
            }
        }
        return secretKeyEntity;
    }

    /**
     * Exceptions are logged, not rethrown; if the second constructor fails the decryptor is set
     * while the encryptor stays null, and the null checks elsewhere then stop most operations.
     */
    public final void initCrypto() {
        try {
            decryptor = new AndroidKeystoreDecryptor();
            encryptor = new AndroidKeystoreEncryptor();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException exception) {
            AppLogger.error(TAG, ExceptionFormatter.format(exception, new StringBuilder("EncryptManager exception:")));
        }
    }

    /**
     * 初始化数据库
     *
     * @param application Application全局变量
     */
    public void initDatabase(Application application) {
        if (application == null) {
            AppLogger.error(TAG, "initDatabase application is null");
            return;
        }
        // allowMainThreadQueries lets the synchronous DAO calls in this class run on the UI
        // thread; a second call builds a new database object and replaces the field.
        database = Room.databaseBuilder(application.getApplicationContext(),
            EncryptDataBase.class,
            "encryptData.db")
            .allowMainThreadQueries()
            .build();
    }

    /**
     * 插入一条数据到数据库
     *
     * @param encryptedDataEntity 加密文件对应的实体类
     */
    public void insertEncryptData(EncryptedDataEntity encryptedDataEntity) {
        if (database == null) {
            AppLogger.info(TAG, "insetEncryptData mEncryptDatabase is null");
            return;
        }
        // Works as an upsert: an existing row for the business key and user lends its id so update
        // replaces it, otherwise a new row is inserted.
        EncryptedDataEntity entity = database.encryptDao().
            queryEncryptedData(encryptedDataEntity.getBusinessKey(), encryptedDataEntity.getUserId());
        if (entity != null) {
            encryptedDataEntity.setId(entity.getId());
            database.encryptDao().updateEncryptedData(encryptedDataEntity);
        } else {
            database.encryptDao().insertEncryptedData(encryptedDataEntity);
        }
    }

    /**
     * 保存秘钥到数据库
     *
     * @param secretKeyEntity 秘钥实体类
     * @throws InvalidDataException 无效的数据异常
     */
    public final void insertSecretKey(SecretKeyEntity secretKeyEntity) throws InvalidDataException {
        if (database == null) {
            AppLogger.info(TAG, "insetSecretKey mEncryptDatabase is null");
            return;
        }
        // Unlike insertEncryptData this refuses duplicates: an existing row for alias and user
        // throws InvalidDataException, which createSecretKey passes on to its caller.
        SecretKeyEntity entity = database.encryptDao().
            querySecretKey(secretKeyEntity.getAlias(), secretKeyEntity.getUserId());
        if (entity != null) {
            throw new InvalidDataException();
        }
        AppLogger.info(TAG, "insertSecretKey");
        database.encryptDao().insertSecretKey(secretKeyEntity);
    }

    /**
     * 修改或更新加密后的数据到数据库
     *
     * @param encryptedDataEntity 加密文件对应的实体类
     */
    public void updateEncryptData(EncryptedDataEntity encryptedDataEntity) {
        if (database == null) {
            AppLogger.info(TAG, "updateEncryptData mEncryptDatabase is null");
            return;
        }
        database.encryptDao().updateEncryptedData(encryptedDataEntity);
    }

    public final void updateOldEncryptData(SecretKeyEntity secretKeyEntity,
                                      String unEcryptWorkKey) throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, KeyStoreException, BadPaddingException,
            IllegalBlockSizeException, UnrecoverableEntryException, InvalidAlgorithmParameterException {
        // Data rows are found by the key row's alias and user; each is decrypted with the old work
        // key and re-encrypted under the new one with a fresh 16-character IV, and an exception
        // from decryptEntity propagates out of the loop.
        List<EncryptedDataEntity> encryptedDataEntityList = database.encryptDao().
            queryEncryptedDataList(secretKeyEntity.getAlias(), secretKeyEntity.getUserId());
        if (encryptedDataEntityList == null || encryptedDataEntityList.isEmpty()) {
            AppLogger.info(TAG, "updateOldEncryptData encryptedDataEntityList is empty");
            return;
        }
        for (EncryptedDataEntity encryptedDataEntity : encryptedDataEntityList) {
            if (encryptedDataEntity == null) {
                continue;
            }
            String encryptContent = decryptEntity(encryptedDataEntity, secretKeyEntity);
            // A null plaintext leaves that row unchanged and only logs at debug level.
            if (encryptContent != null) {
                String newIv = CryptoUtils.randomString(16);

                String encryptString = encryptWithKey(encryptContent, unEcryptWorkKey, newIv);
                encryptedDataEntity.setEncryptedContent(encryptString);
                encryptedDataEntity.setIv(newIv);
                this.updateEncryptData(encryptedDataEntity);
            } else {
                AppLogger.debug(TAG, "EncryptContent is null");
            }
        }
    }

    /**
     * 修改 秘钥到数据库
     *
     * @param secretKeyEntities 秘钥实体类
     */
    public void updateSecretKey(SecretKeyEntity secretKeyEntities) {
        if (database == null) {
            AppLogger.info(TAG, "updateSecretKey mEncryptDatabase is null");
            return;
        }
        // Writes the whole entity, so the new IV and wrapped work key set by getSecretKeyEntity
        // replace the stored ones.
        database.encryptDao().updateSecretKey(secretKeyEntities);
    }
}
