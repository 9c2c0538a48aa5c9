/*
 * A no-argument confirm callback; ValueConfirmCallback adds a method that takes a value.
 */
package app.monitor.model;

public interface ConfirmCallback {
    /**
     * 确定按钮的回调事件
     */
    void confirmCallBack();
}
