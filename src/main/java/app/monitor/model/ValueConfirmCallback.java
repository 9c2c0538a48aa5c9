package app.monitor.model;

/**
 * Adds a second abstract method, so unlike ConfirmCallback it cannot be a lambda.
 */
public interface ValueConfirmCallback extends ConfirmCallback {
    /**
     * 带入参的确定事件
     *
     * @param obj obj
     */
    void onValueConfirm(Object obj);
}
