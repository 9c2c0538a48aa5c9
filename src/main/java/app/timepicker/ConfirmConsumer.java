/*
 * Casts each accepted object to a ConfirmCallback and calls its confirmCallBack method, so an
 * Optional of a confirm listener can fire it through ifPresent.
 */
package app.timepicker;

import app.monitor.model.ConfirmCallback;

import java.util.function.Consumer;

/**
 * 确认消费者，用于处理确认操作。
 */
public final class ConfirmConsumer implements Consumer {
    public ConfirmConsumer() {}

    @Override
    public final void accept(Object t) {
        ((ConfirmCallback) t).confirmCallBack();
    }
}
