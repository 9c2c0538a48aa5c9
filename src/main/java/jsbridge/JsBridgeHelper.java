/*
 * Lets JavaScript in one WebView call public methods of Java objects registered by name.
 * injectInterface exposes a JsBridge whose call method parses JSON params into a JsRequest, finds
 * the object and a JavascriptInterface-annotated method by reflection, and invokes it. Without an
 * action id the call returns the value at once in a JSON string. With one, it passes a JsCallback,
 * and sendResult later evaluates a script that calls the global function the action id names.
 */
package jsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsBridgeHelper {

    public static final String TAG = "JSBridgeHelper";
    /**
     * js 调用 java 时的接口绑定名称
     */
    public static final String JS_INTERFACE_NAME = "dpJsBridge";

    public static final String ACTION_ID_KEY = "dpActionId";

    public static final String DATA_KEY = "data";

    /**
     * Bound to the looper of the constructing thread, so the helper must be created on a thread
     * with a Looper, normally the UI thread. Bridge calls arrive on a WebView background thread,
     * so postEvaluate hands evaluateJavascript to this handler.
     */
    public final Handler handler = new Handler();

    public final WebView webView;

    /**
     * Keys are object names, with null stored as the empty string; a call's target name is
     * everything before its last dot.
     */
    public final Map<String, Object> registeredObjects = new HashMap<>();

    public JsBridgeHelper(WebView webView) {
        this.webView = webView;
    }

    /**
     * 添加一个对象
     *
     * @param name   名称，js 以此来获取该对象
     * @param object 被访问的对象
     */
    public void addObject(String name, Object object) {
        // 甚至可以不传名称，此时 js 将以空字符串的形式获取该对象，这样能够以类似静态方法的方式调用
        String finalName = (name == null) ? "" : name;
        // An existing object under the same name is replaced.
        registeredObjects.put(finalName, object);
    }

    /**
     * 以 Android 调用 js 实现回调过程
     *
     * @param script js 脚本代码
     */
    public final void postEvaluate(String script) {
        handler.post(() -> webView.evaluateJavascript(script, null));
    }

    @SuppressLint("JavascriptInterface")
    public void injectInterface() {
        // JavaScript sees the object only in pages loaded after this call.
        webView.addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
    }

    /**
     * 清除映射
     *
     * @param name 名称，与添加映射时保持一致
     */
    public void removeObject(String name) {
        String finalName = (name == null) ? "" : name;
        registeredObjects.remove(finalName);
    }

    public class JsBridge {
        /**
         * Splits the target, e.g. "user.getName" into object "user" and method "getName", then
         * stores the found object and public method in the request; success stays true unless a
         * step fails. parseParams must run first, because the action id chooses the signature:
         * (String, JsCallback) with one, (String) without.
         */
        public final JsResult resolveMethod(String nameAndMethod, JsRequest request) {
            JsResult result = new JsResult();
            String[] strings = splitClassAndMethodName(nameAndMethod.trim());
            String objName = strings[0];
            String methodName = strings[1];
            Object finder = registeredObjects.get(objName);
            if (finder == null) {
                result.setSuccess(false);
                result.setMessage("Object '" + objName + "' not register.");
                return result;
            }
            request.setTarget(finder);
            Class<?> cls = finder.getClass();
            Class<?>[] parameterTypes;
            if (request.hasActionId()) {
                parameterTypes = new Class<?>[] { String.class, JsCallback.class };
            } else {
                parameterTypes = new Class<?>[] { String.class };
            }
            try {
                Method method = cls.getMethod(methodName, parameterTypes);
                JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
                // Methods lacking the annotation are refused even when the signature matches.
                if (annotation == null) {
                    result.setSuccess(false);
                    result.setMessage("Android method not assign annotation JavascriptInterface." + nameAndMethod);
                    return result;
                }
                request.setMethod(method);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                result.setSuccess(false);
                result.setMessage("Android client get 'NoSuchMethodException'. Object and method name is : " + nameAndMethod);
                return result;
            }
            return result;
        }

        /**
         * Reads the optional dpActionId and data values, leaving null for absent keys; text that
         * is not a JSON object marks the result failed.
         */
        public final JsResult parseParams(String params, JsRequest request) {
            JsResult result = new JsResult();
            try {
                JSONObject json = new JSONObject(params);
                String actionId = json.has(ACTION_ID_KEY) ? json.getString(ACTION_ID_KEY) : null;
                String data = json.has(DATA_KEY) ? json.getString(DATA_KEY) : null;
                request.setActionId(actionId);
                request.setData(data);
            } catch (Exception e) {
                e.printStackTrace();
                result.setSuccess(false);
                result.setMessage("Params parse to json failed, please check it.");
            }
            return result;
        }

        /**
         * Returns a JSON string whose code is -1 on failure, 0 for a synchronous call with its
         * return value under data, or 1 once an asynchronous call has started. Example: params
         * {"data":"x"} with no action id invokes method("x") and returns {"code":0,"data":...}; a
         * null return leaves out the data key, since put with null removes it.
         */
        @JavascriptInterface
        public String call(String nameAndMethod, String params) {
            AppLogger.info(TAG, "Call native method start : " + nameAndMethod);
            JsRequest request = new JsRequest();
            JSONObject json = new JSONObject();
            try {
                // Set first so early returns and exceptions thrown by invoke report failure.
                json.put("code", -1);
                JsResult result = parseParams(params, request);
                if (!result.isSuccess()) {
                    AppLogger.error(TAG, result.getMessage());
                    return json.toString();
                }
                result = resolveMethod(nameAndMethod, request);
                if (!result.isSuccess()) {
                    AppLogger.error(TAG, result.getMessage());
                    return json.toString();
                }
                if (request.hasActionId()) {
                    // Each callback method stores its result and sends it with deleteObject true;
                    // onError and complete both send a null result.
                    request.getMethod().invoke(request.getTarget(), request.getData(), new JsCallback() {
                        @Override
                        public void onResult(@Nullable String result) { //触发异步结果
                            request.setResult(result);
                            sendResult(request, true);
                        }

                        @Override
                        public void onError(String msg) { //触发异步结果
                            request.setResult(null);
                            sendResult(request, true);
                        }

                        @Override
                        public void complete() { //触发异步结果
                            request.setResult(null);
                            sendResult(request, true);
                        }
                    });
                    //将异步调用结果返回给一个回调句柄挂在在全局window上的回调函数, 这里只通知操作结束
                    json.put("code", 1);
                } else {  //同步调用java并获取结果直接返回操作结果
                    Object retVal = request.getMethod().invoke(request.getTarget(), request.getData());
                    json.put("code", 0);
                    json.put("data", retVal);
                }
                AppLogger.info(TAG, "Call native method success : " + nameAndMethod);
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, "Some unchecked exception occurred, please check your code.");
                return json.toString();
            }
        }
    }

    /**
     * Splits at the last dot: "a.b.run" gives ["a.b", "run"], while "run" gives ["", "run"],
     * matching an object added with a null or empty name.
     */
    public final String[] splitClassAndMethodName(String nameAndMethod) {
        String name;
        String method;
        int index = nameAndMethod.lastIndexOf('.');
        if (index != -1) {
            name = nameAndMethod.substring(0, index);
            method = nameAndMethod.substring(index + 1);
        } else {
            name = "";
            method = nameAndMethod;
        }
        return new String[] { name, method };
    }

    /**
     * For action id cb and result ok it posts cb({"code":0,"data":"ok"}.data);delete window.cb, so
     * the function receives only the data value, undefined when the result is null.
     */
    public final void sendResult(JsRequest request, boolean deleteObject) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", 0); // 已触发回调
            json.put("data", request.getResult());
            String actionId = request.getActionId();
            // Only dotted identifier paths pass, so the action id can only name a function in the
            // generated script; anything else is logged and nothing is sent.
            if (!isCallbackName(actionId)) {
                AppLogger.error(TAG, "Invalid callback name.");
                return;
            }
            String callback = String.format("%s(%s.data);", actionId, json);
            if (deleteObject) {
                callback += "delete window." + actionId;
            }
            postEvaluate(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isCallbackName(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // The -1 limit keeps trailing empty parts, so "a." and "a..b" fail along with "1cb" and "a
        // b", while "app.cb_1" passes.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i)) || Character.isIdentifierIgnorable(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
