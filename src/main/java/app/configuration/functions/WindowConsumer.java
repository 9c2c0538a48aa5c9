/*
 * Consumer form of LiBatteryAuthCodeFragment.removeSecureFlag: each Window received is handed to
 * that static method unchanged.
 */
package app.configuration.functions;

import java.util.function.Consumer;

/**
 * 消费者实现类，调用 LiBatteryAuthCodeFragment.removeSecureFlag 方法
 */
public final class WindowConsumer implements Consumer<android.view.Window> {
    @Override
    public void accept(android.view.Window window) {
        LiBatteryAuthCodeFragment.removeSecureFlag(window);
    }
}
