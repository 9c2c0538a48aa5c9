/*
 * Outcome of one bridge step; success starts true and turns false only through setSuccess, which
 * the bridge pairs with a message.
 */
package jsbridge;

public class JsResult {

    public String message;

    public Object data;

    public boolean success = true;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
