/*
 * Tests a JsBridge bound to a Robolectric WebView, using the object from getJsInterface as the
 * page side: the test calls dpJsInit and returnValue on it as page script would. A call made by
 * callJs before dpJsInit is held, then sent once the page reports ready, as a script that passes a
 * JSON message to window._handleMessageFromNative. The message carries method, args and an id.
 * Answers are matched to the callback by that id, and an answer marked complete ends the call.
 */
package jsbridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Native calls into the page wait until the page reports ready (dpJsInit); the page answers each
 * call through returnValue with the call's id.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private WebView webView;
    private JsBridge bridge;
    private JsBridge.JsInterface page;

    @Before
    public void setUp() {
        webView = new WebView(RuntimeEnvironment.getApplication());
        bridge = new JsBridge(webView);
        // Registered under the name that page script uses, then read back from the shadow.
        webView.addJavascriptInterface(bridge.getJsInterface(), "dpJsBridge");
        page = (JsBridge.JsInterface) shadowOf(webView).getJavascriptInterface("dpJsBridge");
    }

    @Test
    public void callsWaitForThePageAndGetItsAnswers() throws Exception {
        List<String> answers = new ArrayList<>();
        // Two arguments, a string and a number, which arrive in order as a JSON array.
        bridge.callJs("getTitle", answers::add, "a", 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is evaluated before the page reports ready.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        page.dpJsInit("");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Strips the function-call wrapper, the leading name with its '(' and the trailing ')', to
        // leave the JSON message.
        String message = script.substring("window._handleMessageFromNative(".length(), script.length() - 1);
        JSONObject call = new JSONObject(message);
        assertEquals("getTitle", call.getString("method"));
        assertEquals("[\"a\",2]", call.getJSONArray("args").toString());

        // Answers must echo this id to reach the callback.
        int id = call.getInt("id");
        page.returnValue("{\"id\":" + id + ",\"complete\":false,\"data\":\"part\"}");
        page.returnValue("{\"id\":" + id + ",\"complete\":true,\"data\":\"end\"}");
        // Sent after a complete answer with the same id, so it is dropped and answers holds only
        // "part" and "end".
        page.returnValue("{\"id\":" + id + ",\"complete\":true,\"data\":\"late\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("part", "end"), answers);
    }

    @Test
    public void afterReadyCallsGoStraightOut() {
        page.dpJsInit("");
        shadowOf(Looper.getMainLooper()).idle();

        // Passes a null callback for a call whose answer is not wanted.
        bridge.callJs("ping", null);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the page is ready, a call is evaluated after a single idle, without another
        // dpJsInit.
        assertEquals(true, shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"ping\""));
    }
}
