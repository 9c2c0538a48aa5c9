/*
 * Configures a fresh WebView, fetches the object it registered as the JavaScript interface named
 * androidJsWebLog, and calls its webLog method directly with JSON strings, as a page script would.
 * Assertions read Robolectric's captured log, filtered by message text.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import app.jsbridge.WebLogJsCallback;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A configured WebView hands page scripts the log bridge "androidJsWebLog"; page logs land in the
 * app log by their level.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewConfiguratorJsTest {
    private WebLogJsCallback bridge;

    @Before
    public void setUp() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        new WebViewConfigurator(webView).configure();
        // Configuration must turn JavaScript on, or page scripts could not reach the bridge at
        // all.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        bridge = (WebLogJsCallback) shadowOf(webView).getJavascriptInterface("androidJsWebLog");
        // The log is cleared after configuration so lines written while configuring do not show up
        // in any test's search.
        ShadowLog.clear();
    }

    private List<ShadowLog.LogItem> logsWith(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).collect(Collectors.toList());
    }

    @Test
    public void pageErrorIsLoggedAsAnError() {
        bridge.webLog("{\"level\":\"Error\",\"tag\":\"page\",\"content\":\"boom\"}");

        List<ShadowLog.LogItem> items = logsWith("boom");
        assertEquals(1, items.size());
        assertEquals(Log.ERROR, items.get(0).type);
        // The log tag must contain weblog_page, built from the message's tag field "page".
        assertTrue(items.get(0).tag.contains("weblog_page"));
    }

    @Test
    public void unknownLevelIsInfoAndDebugStaysOutOfLogcat() {
        bridge.webLog("{\"level\":\"Trace\",\"tag\":\"t\",\"content\":\"step one\"}");
        bridge.webLog("{\"level\":\"Debug\",\"tag\":\"t\",\"content\":\"step two\"}");

        // "Trace" is not a known level and is logged at INFO, while "Debug" leaves no captured
        // line at all.
        assertEquals(Log.INFO, logsWith("step one").get(0).type);
        assertTrue(logsWith("step two").isEmpty());
    }

    @Test
    public void malformedOrLevelLessLogsAreDropped() {
        // Neither a string that is not JSON nor JSON without a level may throw, and the level-less
        // one must log nothing.
        bridge.webLog("not json");
        bridge.webLog("{\"tag\":\"t\",\"content\":\"no level\"}");

        assertTrue(logsWith("no level").isEmpty());
    }
}
