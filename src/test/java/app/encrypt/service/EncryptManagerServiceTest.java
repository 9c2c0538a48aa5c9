/*
 * Initializes the encryption manager with the Robolectric application and works on
 * EncryptManagerImpl's singleton and its DAO. After two values are stored for the same business
 * key and user, only the later one remains. removeKey deletes that value, and a second work key
 * for the same alias and user is rejected with InvalidDataException.
 */
package app.encrypt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.bean.EncryptedDataEntity;
import app.bean.SecretKeyEntity;
import app.common.error.InvalidDataException;
import app.encrypt3.EncryptionManager;

import com.velrotia.app.encryptlib.database.EncryptDao;

import galravel.EncryptManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local encryption the app reaches through /encrypt/encryptManager: one value per business key
 * and account (a later one replaces it), removed on request, and one work key per alias and account.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptManagerServiceTest {
    @Test
    public void keepsOneValuePerBusinessKeyAndOneWorkKeyPerAlias() throws Exception {
        EncryptionManager encryption = new EncryptionManager();
        // The manager field is checked before init, so it must already be set when the
        // EncryptionManager is constructed.
        assertTrue(encryption.encryptManager instanceof EncryptManagerService);
        encryption.init(RuntimeEnvironment.getApplication());
        EncryptManagerImpl manager = EncryptManagerImpl.getInstance();
        EncryptDao dao = manager.database.encryptDao();

        manager.insertEncryptData(value("c1"));
        // This insert uses the same site_pwd and u1 as the first, so c2 replaces c1 and alias root
        // still lists one row.
        manager.insertEncryptData(value("c2"));
        assertEquals("c2", dao.queryEncryptedData("site_pwd", "u1").getEncryptedContent());
        assertEquals(1, dao.queryEncryptedDataList("root", "u1").size());

        encryption.removeKey("site_pwd", "u1");
        assertNull(dao.queryEncryptedData("site_pwd", "u1"));

        manager.insertSecretKey(workKey());
        // Both calls build identical entities for alias root and user u1, so the second insert
        // meets the existing key.
        assertThrows(InvalidDataException.class, () -> manager.insertSecretKey(workKey()));
    }

    private static EncryptedDataEntity value(String content) {
        EncryptedDataEntity entity = new EncryptedDataEntity();
        entity.businessKey = "site_pwd";
        entity.alias = "root";
        entity.userId = "u1";
        entity.encryptedContent = content;
        // A 16-character IV string; its content is not checked here.
        entity.iv = "0123456789abcdef";
        return entity;
    }

    private static SecretKeyEntity workKey() {
        SecretKeyEntity entity = new SecretKeyEntity();
        entity.alias = "root";
        entity.userId = "u1";
        entity.rootAlias = "keystore_root";
        entity.encryptedWorkKey = "d3JhcHBlZA==";
        return entity;
    }
}
