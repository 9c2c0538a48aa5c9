/*
 * Registers an Echo object with JsBridgeHelper on a Robolectric WebView, injects the interface,
 * and then calls the registered bridge object directly, as page script would. Answers are JSON
 * objects with a code field: 0 for a synchronous result, 1 when the result comes later through
 * evaluated script, and -1 for an unknown object, an unannotated method or unparsable input. Later
 * results are checked through the last script the WebView shadow recorded after the main looper
 * idles.
 */
package jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Page script calls "object.method" on the injected dpJsBridge interface with a JSON argument; sync
 * calls answer at once, calls with an action id answer later through the named window callback.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeHelperTest {
    private WebView webView;
    private JsBridgeHelper.JsBridge bridge;

    /** An object the page may call. */
    public static class Echo {
        /**
         * Returns its result at once, so it serves the synchronous path.
         */
        @JavascriptInterface
        public String upper(String data) {
            return data.toUpperCase();
        }

        /**
         * Takes a JsCallback, so a call with an action id answers code 1. It answers inside the
         * call, yet the script reaches the WebView only after the looper idles.
         */
        @JavascriptInterface
        public void later(String data, JsCallback callback) {
            callback.onResult("got " + data);
        }

        public String hidden(String data) {
            return data;
        }
    }

    @Before
    public void setUp() {
        webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridgeHelper helper = new JsBridgeHelper(webView);
        helper.addObject("echo", new Echo());
        helper.injectInterface();
        // The cast fails unless injectInterface registered a JsBridge under JS_INTERFACE_NAME.
        bridge = (JsBridgeHelper.JsBridge) shadowOf(webView).getJavascriptInterface(JsBridgeHelper.JS_INTERFACE_NAME);
    }

    @Test
    public void syncCallReturnsTheMethodResult() throws Exception {
        // The data field of the argument JSON is what reaches the method: "abc" comes back as
        // "ABC".
        JSONObject answer = new JSONObject(bridge.call("echo.upper", "{\"data\":\"abc\"}"));

        assertEquals(0, answer.getInt("code"));
        assertEquals("ABC", answer.getString("data"));
    }

    @Test
    public void asyncCallAnswersThroughTheWindowCallback() throws Exception {
        JSONObject answer = new JSONObject(bridge.call("echo.later", "{\"dpActionId\":\"cb1\",\"data\":\"x\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answer.getInt("code"));
        // The script calls the window function named by dpActionId with the data field of the
        // result object, then deletes that function from window so it runs only once.
        assertEquals("cb1({\"code\":0,\"data\":\"got x\"}.data);delete window.cb1",
            shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void unknownObjectsUnmarkedMethodsAndBadJsonAnswerMinusOne() throws Exception {
        assertEquals(-1, new JSONObject(bridge.call("nobody.upper", "{\"data\":\"a\"}")).getInt("code"));
        assertEquals(-1, new JSONObject(bridge.call("echo.hidden", "{\"data\":\"a\"}")).getInt("code"));
        assertEquals(-1, new JSONObject(bridge.call("echo.upper", "not json")).getInt("code"));
    }

    @Test
    public void callbackNamesThatAreNotIdentifiersAreNotEvaluated() throws Exception {
        // This id contains a parenthesis and a semicolon, so no script is evaluated at all and the
        // last evaluated script stays null.
        bridge.call("echo.later", "{\"dpActionId\":\"alert(1);x\",\"data\":\"x\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
