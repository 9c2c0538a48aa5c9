/*
 * Tests ContProviderUtils' typed put and get, after setUp points BaseApp at the Robolectric
 * application before each test. Boolean, string and int values are read back as stored. A missing
 * key, a value of another type and a key put with null all return the caller's default.
 */
package com.velrotia.app.base.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The process-wide key/value store: what one component puts under a key another reads back, with
 * the caller's default when nothing of that type is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ContProviderUtilsTest {
    @Before
    public void setUp() {
        BaseApp.setApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesPutUnderAKeyAreReadBack() {
        ContProviderUtils.put("login", true);
        ContProviderUtils.put("operation", "upgrade");
        ContProviderUtils.put("key_master_slave_protocol", 2);

        assertTrue(ContProviderUtils.get("login", false));
        assertEquals("upgrade", ContProviderUtils.get("operation", ""));
        assertEquals(2, (int) ContProviderUtils.get("key_master_slave_protocol", 0));
    }

    @Test
    public void missingKeyOtherTypeAndRemovedKeyGiveTheDefault() {
        assertEquals("none", ContProviderUtils.get("wifi_state", "none"));

        ContProviderUtils.put("wifi_state", 1);
        // An int stored under the key does not satisfy a string read, so the default comes back.
        assertEquals("none", ContProviderUtils.get("wifi_state", "none"));

        // After a null put, a boolean read also falls back to its default.
        ContProviderUtils.put("wifi_state", null);
        assertFalse(ContProviderUtils.get("wifi_state", false));
    }
}
