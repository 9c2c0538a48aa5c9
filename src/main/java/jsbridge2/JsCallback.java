/*
 * Single-method callback that receives a page reply's data string.
 */
package jsbridge2;

/**
 * JsCallback执行h5传递的回调
 */
public interface JsCallback {
    void onResult(String dataStr);
}
