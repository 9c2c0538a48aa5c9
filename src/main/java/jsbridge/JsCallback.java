/*
 * Given to bridge methods called with an action id, to report an asynchronous outcome.
 */
package jsbridge;

import androidx.annotation.Nullable;

public interface JsCallback {
    /**
     * JS调用返回结果
     */
    void onResult(@Nullable String result);
    /**
     * JS调用错误
     */
    void onError(String msg);
    /**
     * 调用完成
     */
    void complete();
}
