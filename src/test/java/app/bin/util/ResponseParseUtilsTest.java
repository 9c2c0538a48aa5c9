package app.bin.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device's answer to a setting is its alert's text: only a known success phrase counts as set.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParseUtilsTest {
    @Test
    public void anAlertSayingTheSettingFailedIsAFailure() {
        assertFalse(ResponseParseUtils.parseSetInfo("alert(\"Set fail~1\");").isSuccess());
        assertTrue(ResponseParseUtils.parseSetInfo("alert(\"Plf set success~0\");").isSuccess());
    }
}
