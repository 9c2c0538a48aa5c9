package app.jsbridge2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velrotia.app.site.webview.LanleRioBaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site web pages reach the number formatter as the script object LanleRioBridge; it formats
 * numbers in the page language's style and leaves anything else as it came.
 */
@RunWith(RobolectricTestRunner.class)
public class JsNumberFormatterTest {
    @Test
    public void sitePagesFormatNumbersThroughTheBridge() {
        LanleRioBaseWebView page = new LanleRioBaseWebView(RuntimeEnvironment.getApplication());
        JsNumberFormatter bridge = (JsNumberFormatter) shadowOf(page).getJavascriptInterface("LanleRioBridge");

        assertEquals("1.234,50", bridge.formatNumberWithScale("1234.5", "de", 2));
        assertEquals("1,234.5", bridge.formatNumber("1234.5", "en"));
        assertEquals("n/a", bridge.formatNumber("n/a", "de"));
    }
}
