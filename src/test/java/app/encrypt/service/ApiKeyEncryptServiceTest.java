package app.encrypt.service;

import static org.junit.Assert.assertEquals;

import app.encrypt.ApiKeyCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The API-key cipher the app is given under /encrypt/apikeyEncryptApi: with no key parts shipped it
 * answers empty in both directions instead of a cipher or plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiKeyEncryptServiceTest {
    @Test
    public void staysLockedWithoutKeyParts() {
        ApiKeyCipher cipher = new ApiKeyEncryptService();

        assertEquals("", cipher.encrypt("api-key"));
        assertEquals("", cipher.decrypt("c2VjcmV0"));
    }
}
