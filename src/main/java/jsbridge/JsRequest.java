/*
 * Mutable state of one bridge call: parseParams sets actionId and data, resolveMethod sets target
 * and method, and the async callback sets result before sendResult reads it.
 */
package jsbridge;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class JsRequest {

    public String actionId;

    public Object target;

    public Method method;

    public String data;

    public String result;

    public String getActionId() {
        return actionId;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    /**
     * Null and empty both count as absent, so "dpActionId":"" makes the call synchronous.
     */
    public boolean hasActionId() {
        return !TextUtils.isEmpty(actionId);
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
