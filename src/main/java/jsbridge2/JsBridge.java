/*
 * Sends calls from native code into a WebView page and routes the page's replies back to
 * callbacks. Calls made before the page signals readiness through dpJsInit are queued in
 * pendingCalls. The flush posts them in order to the main handler and sets the queue to null,
 * after which callJs posts directly. Each call takes an id from the shared counter. returnValue
 * finds the callback by that id and removes it once the reply is marked complete.
 */
package jsbridge2;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.velrotia.uikit.dpwebview.helpers.jsbridgehelper.nativecallh5.CallInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class JsBridge {
    public static volatile int nextCallId = 0;

    public final WebView webView;
    /**
     * Bound to the looper of the thread that constructs the bridge; JavascriptInterface methods
     * run on a WebView background thread and hop back through this handler.
     */
    public final Handler mainHandler = new Handler();
    public final HashMap<Integer, JsCallback> callbacks = new HashMap<>();
    /**
     * Non-null means calls are queued; null means the page has initialised and calls go straight
     * out.
     */
    public ArrayList<CallInfoBean> pendingCalls = new ArrayList<>();
    public final Object jsInterface;

    public JsBridge(WebView webView) {
        this.webView = webView;
        jsInterface = new JsInterface();
    }

    public void callJs(String methodName, JsCallback callback, Object... arguments) {
        var call = new CallInfoBean(methodName, arguments, nextCallId++);
        if (callback != null) callbacks.put(call.getCallbackId(), callback);
        if (pendingCalls != null) pendingCalls.add(call);
        else postToWeb(call);
    }

    public final void postToWeb(CallInfoBean call) {
        mainHandler.post(() -> evaluateCall(call));
    }

    public final void flushPendingCalls() {
        if (pendingCalls != null) {
            for (var call : pendingCalls) postToWeb(call);
            pendingCalls = null;
        }
    }

    public void onReady() {}

    public Object getJsInterface() {
        return jsInterface;
    }

    public final void evaluateCall(CallInfoBean call) {
        // The call's JSON is spliced in as the argument of window._handleMessageFromNative, and
        // the evaluation result is ignored.
        webView.evaluateJavascript(String.format("window._handleMessageFromNative(%s)", call.getJsonString()), null);
    }

    public class JsInterface {

        @JavascriptInterface
        public void dpJsInit(String arguments) {
            mainHandler.post(() -> flushPendingCalls());
        }

        @JavascriptInterface
        public void returnValue(String jsonString) {
            mainHandler.post(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int id = jsonObject.getInt("id");
                    boolean isComplete = jsonObject.getBoolean("complete");
                    JsCallback callback = callbacks.get(id);
                    // data is optional, so the callback receives null when the reply lacks it.
                    String dataStr = jsonObject.has("data") ? jsonObject.getString("data") : null;
                    if (callback != null) {
                        callback.onResult(dataStr);
                        // A reply with complete false keeps the callback registered for further
                        // results under the same id.
                        if (isComplete) callbacks.remove(id);
                    }
                } catch(Exception e) {
                    // A reply missing id or complete, or one that is not valid JSON, is printed
                    // and dropped.
                    e.printStackTrace();
                }
            });
        }

    }

}
