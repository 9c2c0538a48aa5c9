/*
 * Consumer that hands each Window it receives to the static
 * LiBatteryAuthCodeFragment.applySecureFlag, for Optional or forEach use.
 */
package app.configuration.functions;

import java.util.function.Consumer;

/**
 * 消费者实现类，调用 LiBatteryAuthCodeFragment.applySecureFlag 方法
 */
public final class WindowInitConsumer implements Consumer<android.view.Window> {
    @Override
    public void accept(android.view.Window window) {
        LiBatteryAuthCodeFragment.applySecureFlag(window);
    }
}
