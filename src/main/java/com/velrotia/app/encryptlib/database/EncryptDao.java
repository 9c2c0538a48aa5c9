package com.velrotia.app.encryptlib.database;

import app.bean.EncryptedDataEntity;
import app.bean.SecretKeyEntity;

import java.util.List;

/**
 * The work keys and encrypted values of the local encryption, looked up by alias (or business key)
 * and user.
 */
public interface EncryptDao {
    SecretKeyEntity querySecretKey(String alias, String userId);

    void insertSecretKey(SecretKeyEntity secretKeyEntity);

    void updateSecretKey(SecretKeyEntity secretKeyEntity);

    EncryptedDataEntity queryEncryptedData(String businessKey, String userId);

    List<EncryptedDataEntity> queryEncryptedDataList(String alias, String userId);

    void insertEncryptedData(EncryptedDataEntity encryptedDataEntity);

    void updateEncryptedData(EncryptedDataEntity encryptedDataEntity);

    void deleteEncryptedData(EncryptedDataEntity encryptedDataEntity);
}
