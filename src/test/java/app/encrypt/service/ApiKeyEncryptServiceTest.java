package app.encrypt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.encrypt.ApiKeyCipher;
import app.encrypt2.ApiKeyEncryptManager;
import com.didi.drouter.api.DRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The API-key cipher the app finds under /encrypt/apikeyEncryptApi: with no key parts shipped it
 * answers empty in both directions instead of a cipher or plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiKeyEncryptServiceTest {
    @Test
    public void staysLockedWithoutKeyParts() {
        ApiKeyCipher cipher = DRouter.build(ApiKeyCipher.class).setAlias(ApiKeyCipher.APIKEY_URL).getService();
        assertTrue(cipher instanceof ApiKeyEncryptService);

        assertEquals("", ApiKeyEncryptManager.encrypt("api-key"));
        assertEquals("", ApiKeyEncryptManager.decrypt("c2VjcmV0"));
    }
}
