/*
 * Builds the JSON message for one native-to-H5 call and keeps its callback id, which the caller
 * uses to match the page's reply.
 */
package com.velrotia.uikit.dpwebview.helpers.jsbridgehelper.nativecallh5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次原生调用 H5 的信息: 方法名, 参数与回调 ID. H5 以同一 ID 调用 returnValue 回复.
 */
public class CallInfoBean {
    private final String method;

    private final Object[] args;

    /**
     * This id is written into the message and also returned by getCallbackId, so both sides agree
     * on which call a reply answers.
     */
    private final int callbackId;

    public CallInfoBean(String method, Object[] args, int callbackId) {
        this.method = method;
        this.args = args;
        this.callbackId = callbackId;
    }

    public int getCallbackId() {
        return callbackId;
    }

    /**
     * The message handed to window._handleMessageFromNative: {"id":1,"method":"m","args":[...]}.
     */
    public String getJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", callbackId);
            json.put("method", method);
            JSONArray array = new JSONArray();
            // A null args array gives an empty "args" list instead of failing.
            if (args != null) {
                for (Object arg : args) {
                    // Nested arrays, collections and maps become JSON arrays and objects. For
                    // example, method "m", args {1, "a"} and id 7 give
                    // {"id":7,"method":"m","args":[1,"a"]}.
                    array.put(JSONObject.wrap(arg));
                }
            }
            json.put("args", array);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
